/*
 * Read-only lookup of nombreservicio from servicios by id_servicio, reached through
 * Vehiculos.servicios.
 */
package com.torroro.servidor.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "servicios")
public class Servicios {

    @Id
    @Column(name = "id_servicio")
    private Integer idServicio;
    private String nombreservicio;

    public String getNombreservicio() {
        return nombreservicio;
    }
}
