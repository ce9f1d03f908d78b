/*
 * Maps a propietarios row, read only through getters and keyed by the text carowner, which
 * HojaPruebas and Vehiculos both join on.
 */
package com.torroro.servidor.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/** A person by document number (carowner): the owner of a vehicle or the driver of a sheet. */
@Entity
@Table(name = "propietarios")
public class Propietarios {

    /**
     * A String key, so HojaPruebas.carowner, id_conductor and Vehiculos.carowner must hold
     * matching text.
     */
    @Id
    private String carowner;
    @Column(name = "tipo_identificacion")
    private String tipoIdentificacion;
    /**
     * HOJAS joins nombres and apellidos with one space through CONCAT, and FrmPruebasDatos does
     * the same in Java.
     */
    private String nombres;
    private String apellidos;
    private String direccion;
    private String numerotelefono;
    private String celular;
    private String email;
    private String tipolicencia;
    private String numerolicencia;
    /**
     * Eager by default, so reading a person also loads their city.
     */
    @ManyToOne
    @JoinColumn(name = "id_ciudad")
    private Ciudadades ciudadades;

    public String getCarowner() {
        return carowner;
    }

    public String getTipoIdentificacion() {
        return tipoIdentificacion;
    }

    public String getNombres() {
        return nombres;
    }

    public String getApellidos() {
        return apellidos;
    }

    public String getDireccion() {
        return direccion;
    }

    public String getNumerotelefono() {
        return numerotelefono;
    }

    public String getCelular() {
        return celular;
    }

    public String getEmail() {
        return email;
    }

    public String getTipolicencia() {
        return tipolicencia;
    }

    public String getNumerolicencia() {
        return numerolicencia;
    }

    public Ciudadades getCiudadades() {
        return ciudadades;
    }
}
