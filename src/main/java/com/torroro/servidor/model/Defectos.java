package com.torroro.servidor.model;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/** A defect by its internal code, for example 84000 for the absent fuel cap. */
@Entity
@Table(name = "defectos")
public class Defectos {

    /**
     * The code itself is the key; Defxprueba joins on it through the column cardefault.
     */
    @Id
    private Integer cardefault;

    public Integer getCardefault() {
        return cardefault;
    }
}
