/*
 * Read-only lookup of crlname from lineas_vehiculos by id_linea, reached through
 * Vehiculos.lineasVehiculos.
 */
package com.torroro.servidor.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "lineas_vehiculos")
public class LineasVehiculos {

    @Id
    @Column(name = "id_linea")
    private Integer idLinea;
    private String crlname;

    public String getCrlname() {
        return crlname;
    }
}
