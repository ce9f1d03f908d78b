package com.torroro.servidor.model;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/** Kind of measure by code, for example 7003 for the exhaust sound level. */
@Entity
@Table(name = "tipos_medida")
public class TiposMedida {

    /**
     * The code itself is the key; Medidas joins on it through the column measuretype.
     */
    @Id
    private Integer measuretype;

    public Integer getMeasuretype() {
        return measuretype;
    }
}
