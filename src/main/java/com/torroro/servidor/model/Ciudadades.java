/*
 * Read-only lookup of a city name from ciudadades by id_ciudad, reached from a person through
 * Propietarios.ciudadades.
 */
package com.torroro.servidor.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ciudadades")
public class Ciudadades {

    @Id
    @Column(name = "id_ciudad")
    private Integer idCiudad;
    private String nombreciudad;

    public String getNombreciudad() {
        return nombreciudad;
    }
}
