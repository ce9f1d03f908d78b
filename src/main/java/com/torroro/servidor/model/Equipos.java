package com.torroro.servidor.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/** An analyser of the centre, with its PEF and the serial of its resolution. */
@Entity
@Table(name = "equipos")
public class Equipos {

    @Id
    @Column(name = "id_equipo")
    private Integer idEquipo;
    private String serial;
    /**
     * Integer, so an empty column reads as null.
     */
    private Integer pef;
    /**
     * The field name is the column name as written; renaming the field changes the mapped column.
     */
    private String reolucionserial;

    public String getSerial() {
        return serial;
    }

    public Integer getPef() {
        return pef;
    }

    public String getReolucionserial() {
        return reolucionserial;
    }
}
