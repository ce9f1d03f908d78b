package com.torroro.servidor.model;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/** Fuel type by code: 3 is diesel; 1, 2 and 4 are the gasoline ones. */
@Entity
@Table(name = "tipos_gasolina")
public class TiposGasolina {

    /**
     * The code itself is the key. PruebasJpaController compares it with DIESEL and with a caller's
     * code.
     */
    @Id
    private Integer fueltype;
    private String nombregasolina;

    public Integer getFueltype() {
        return fueltype;
    }

    public String getNombregasolina() {
        return nombregasolina;
    }
}
