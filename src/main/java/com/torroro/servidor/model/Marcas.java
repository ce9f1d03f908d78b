/*
 * Read-only lookup of nombremarca from marcas by id_marca, reached through Vehiculos.marcas.
 */
package com.torroro.servidor.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "marcas")
public class Marcas {

    @Id
    @Column(name = "id_marca")
    private Integer idMarca;
    private String nombremarca;

    public String getNombremarca() {
        return nombremarca;
    }
}
