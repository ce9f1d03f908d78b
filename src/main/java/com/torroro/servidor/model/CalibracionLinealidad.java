package com.torroro.servidor.model;

import javax.persistence.Entity;

/** The linearity calibration of a diesel opacity meter: a row of calibraciones whose dtype names this class. */
@Entity
public class CalibracionLinealidad extends Calibraciones {
}
