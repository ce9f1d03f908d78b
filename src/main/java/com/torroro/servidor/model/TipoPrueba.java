package com.torroro.servidor.model;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/** Kind of test: 7 is the sound test and 8 the gas test. */
@Entity
@Table(name = "tipo_prueba")
public class TipoPrueba {

    /**
     * The code is the key; GASES and RUIDO in PruebasJpaController are compared with it.
     */
    @Id
    private Integer testtype;

    public Integer getTesttype() {
        return testtype;
    }
}
