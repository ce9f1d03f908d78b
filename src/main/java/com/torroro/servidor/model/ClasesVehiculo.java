/*
 * Read-only lookup of nombreclase from clases_vehiculo by id_clase, reached through
 * Vehiculos.clasesVehiculo.
 */
package com.torroro.servidor.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "clases_vehiculo")
public class ClasesVehiculo {

    @Id
    @Column(name = "id_clase")
    private Integer idClase;
    private String nombreclase;

    public String getNombreclase() {
        return nombreclase;
    }
}
