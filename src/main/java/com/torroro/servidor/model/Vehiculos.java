/*
 * Maps a vehiculos row, read only through getters: the plate and engine fields plus seven
 * many-to-one lookups, each loaded eagerly by default. The diesel finders and the sound-test
 * finder reach tiposGasolina.fueltype from a sheet through this class.
 */
package com.torroro.servidor.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "vehiculos")
public class Vehiculos {

    @Id
    @Column(name = "id_vehiculo")
    private Integer idVehiculo;
    /**
     * Shown as the plate on FrmPruebasDatos and in the HOJAS rows.
     */
    private String carplate;
    /**
     * Integer wrappers, so missing values read as null instead of 0.
     */
    private Integer modelo;
    private Integer cilindraje;
    private String numeromotor;
    private String vin;
    private String numerolicencia;
    private Integer kilometraje;
    private Double diametro;
    private Integer tiemposmotor;
    @ManyToOne
    @JoinColumn(name = "id_marca")
    private Marcas marcas;
    @ManyToOne
    @JoinColumn(name = "id_linea")
    private LineasVehiculos lineasVehiculos;
    @ManyToOne
    @JoinColumn(name = "id_clase")
    private ClasesVehiculo clasesVehiculo;
    @ManyToOne
    @JoinColumn(name = "id_servicio")
    private Servicios servicios;
    /**
     * Joined on fueltype; a vehicle with no fuel type is left out of every finder that walks this
     * path.
     */
    @ManyToOne
    @JoinColumn(name = "fueltype")
    private TiposGasolina tiposGasolina;
    @ManyToOne
    @JoinColumn(name = "id_tipo_vehiculo")
    private TipoVehiculo tipoVehiculo;
    /**
     * The vehicle's own owner column, separate from the owner stored on each HojaPruebas.
     */
    @ManyToOne
    @JoinColumn(name = "carowner")
    private Propietarios propietarios;

    public String getCarplate() {
        return carplate;
    }

    public Integer getModelo() {
        return modelo;
    }

    public Integer getCilindraje() {
        return cilindraje;
    }

    public String getNumeromotor() {
        return numeromotor;
    }

    public String getVin() {
        return vin;
    }

    public String getNumerolicencia() {
        return numerolicencia;
    }

    public Integer getKilometraje() {
        return kilometraje;
    }

    public Double getDiametro() {
        return diametro;
    }

    public Integer getTiemposmotor() {
        return tiemposmotor;
    }

    public Marcas getMarcas() {
        return marcas;
    }

    public LineasVehiculos getLineasVehiculos() {
        return lineasVehiculos;
    }

    public ClasesVehiculo getClasesVehiculo() {
        return clasesVehiculo;
    }

    public Servicios getServicios() {
        return servicios;
    }

    public TiposGasolina getTiposGasolina() {
        return tiposGasolina;
    }

    public TipoVehiculo getTipoVehiculo() {
        return tipoVehiculo;
    }

    public Propietarios getPropietarios() {
        return propietarios;
    }
}
