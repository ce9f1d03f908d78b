package com.torroro.servidor.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/** Kind of calibration; the leak check is a kind of its own. */
@Entity
@Table(name = "tipo_calibracion")
public class TipoCalibracion {

    /**
     * FUGAS in CalibracionesJpaController is one of these ids.
     */
    @Id
    @Column(name = "id_tipo_calibracion")
    private Integer idTipoCalibracion;
    /**
     * This is the text of the kind; the field and its getter share the class's name.
     */
    @Column(name = "tipo_calibracion")
    private String tipoCalibracion;

    public Integer getIdTipoCalibracion() {
        return idTipoCalibracion;
    }

    public String getTipoCalibracion() {
        return tipoCalibracion;
    }
}
