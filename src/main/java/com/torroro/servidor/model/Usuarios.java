package com.torroro.servidor.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/** The user who made a calibration. Tables that hold the object itself show its name. */
@Entity
@Table(name = "usuarios")
public class Usuarios {

    @Id
    @Column(name = "id_usuario")
    private Integer idUsuario;
    private String nombreusuario;

    public String getNombreusuario() {
        return nombreusuario;
    }

    /**
     * When nombreusuario is null, toString also returns null.
     */
    @Override
    public String toString() {
        return nombreusuario;
    }
}
