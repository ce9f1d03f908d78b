/*
 * Maps the calibraciones table, which every subclass shares under SINGLE_TABLE inheritance; the
 * provider reads the default discriminator to build either a Calibraciones or a
 * CalibracionLinealidad. Fields are filled directly and read only through getters.
 */
package com.torroro.servidor.model;

import java.util.Date;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A calibration or verification of an analyser, of the kind its TipoCalibracion names. The column
 * dtype tells the subclass: CalibracionLinealidad for the diesel linearity calibrations.
 */
@Entity
@Table(name = "calibraciones")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class Calibraciones {

    @Id
    @Column(name = "id_calibracion")
    private Integer idCalibracion;
    /**
     * Compared against findPorFecha's day bounds, so its time of day counts.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date fecha;
    /**
     * Six readings with no unit or role fixed here; being Doubles, unset ones read as null.
     */
    private Double valor1;
    private Double valor2;
    private Double valor3;
    private Double valor4;
    private Double valor5;
    private Double valor6;
    private boolean aprobada;
    /**
     * Loaded eagerly with the row by default, as are tipoCalibracion and usuario.
     */
    @ManyToOne
    @JoinColumn(name = "id_equipo")
    private Equipos equipo;
    /**
     * findFugas filters on this relation's idTipoCalibracion, comparing it with FUGAS.
     */
    @ManyToOne
    @JoinColumn(name = "id_tipo_calibracion")
    private TipoCalibracion tipoCalibracion;
    @ManyToOne
    @JoinColumn(name = "id_usuario")
    private Usuarios usuario;

    public Date getFecha() {
        return fecha;
    }

    public Double getValor1() {
        return valor1;
    }

    public Double getValor2() {
        return valor2;
    }

    public Double getValor3() {
        return valor3;
    }

    public Double getValor4() {
        return valor4;
    }

    public Double getValor5() {
        return valor5;
    }

    public Double getValor6() {
        return valor6;
    }

    public boolean isAprobada() {
        return aprobada;
    }

    public Equipos getEquipo() {
        return equipo;
    }

    public TipoCalibracion getTipoCalibracion() {
        return tipoCalibracion;
    }

    public Usuarios getUsuario() {
        return usuario;
    }
}
