/*
 * Read-only lookup of nombre from tipo_vehiculo by id_tipo_vehiculo, reached through
 * Vehiculos.tipoVehiculo.
 */
package com.torroro.servidor.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "tipo_vehiculo")
public class TipoVehiculo {

    @Id
    @Column(name = "id_tipo_vehiculo")
    private Integer idTipoVehiculo;
    private String nombre;

    public String getNombre() {
        return nombre;
    }
}
