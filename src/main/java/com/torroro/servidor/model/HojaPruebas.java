/*
 * Maps one hoja_pruebas row, read only through getters; its tests are listed from the Pruebas
 * side.
 */
package com.torroro.servidor.model;

import java.util.Collection;
import java.util.Date;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** A test sheet: one vehicle brought in on one day, with its owner, its driver and its tests. */
@Entity
@Table(name = "hoja_pruebas")
public class HojaPruebas {

    @Id
    @Column(name = "id_hoja_pruebas")
    private Integer idHojaPruebas;
    /**
     * findHPXFecha and both diesel lists filter on this timestamp.
     */
    @Column(name = "fecha_ingreso")
    @Temporal(TemporalType.TIMESTAMP)
    private Date fechaIngreso;
    @Column(name = "fecha_expiracion")
    @Temporal(TemporalType.TIMESTAMP)
    private Date fechaExpiracion;
    /**
     * Status flags kept as text and returned as stored in the rows of HOJAS.
     */
    private String aprobado;
    private String anulado;
    private String finalizado;
    @ManyToOne
    @JoinColumn(name = "id_vehiculo")
    private Vehiculos vehiculos;
    /**
     * The owner is read from the sheet's own carowner column, apart from Vehiculos.propietarios,
     * so the two can differ.
     */
    @ManyToOne
    @JoinColumn(name = "carowner")
    private Propietarios propietarios;
    /**
     * The driver is another Propietarios row, joined by id_conductor.
     */
    @ManyToOne
    @JoinColumn(name = "id_conductor")
    private Propietarios conductor;
    /**
     * Inverse side: it is filled from pruebas.id_hoja_pruebas, loads lazily by default, and is not
     * stored in this table.
     */
    @OneToMany(mappedBy = "hojaPruebas")
    private Collection<Pruebas> pruebasCollection;

    public Vehiculos getVehiculos() {
        return vehiculos;
    }

    public Propietarios getPropietarios() {
        return propietarios;
    }

    public Propietarios getConductor() {
        return conductor;
    }

    public Collection<Pruebas> getPruebasCollection() {
        return pruebasCollection;
    }
}
