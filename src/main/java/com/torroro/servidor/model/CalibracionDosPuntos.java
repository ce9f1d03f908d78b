/*
 * Maps one row of calibracion_dos_puntos as a read-only entity: the provider fills the fields
 * directly, because @Id sits on a field, and the class exposes only getters. The bm and alta
 * fields hold the gas values, and the banco fields hold the bench readings for each; only the
 * banco side has an O2 value. The analyser and the user are joined from equipos and usuarios by
 * id.
 */
package com.torroro.servidor.model;

import java.util.Date;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A two-point calibration of a gasoline analyser: the low/medium (bm) and high (alta) gases with
 * the bench values read for each.
 */
@Entity
@Table(name = "calibracion_dos_puntos")
public class CalibracionDosPuntos {

    @Id
    @Column(name = "id_calibracion_dos_puntos")
    private Integer idCalibracionDosPuntos;
    @Temporal(TemporalType.TIMESTAMP)
    private Date fecha;
    /**
     * Wrapper Doubles, so a null column reads as null rather than 0.
     */
    @Column(name = "bm_hc")
    private Double bmHc;
    @Column(name = "bm_co")
    private Double bmCo;
    @Column(name = "bm_co2")
    private Double bmCo2;
    @Column(name = "alta_hc")
    private Double altaHc;
    @Column(name = "alta_co")
    private Double altaCo;
    @Column(name = "alta_co2")
    private Double altaCo2;
    @Column(name = "banco_bm_hc")
    private Double bancoBmHc;
    @Column(name = "banco_bm_co")
    private Double bancoBmCo;
    @Column(name = "banco_bm_co2")
    private Double bancoBmCo2;
    @Column(name = "banco_bm_o2")
    private Double bancoBmO2;
    @Column(name = "banco_alta_hc")
    private Double bancoAltaHc;
    @Column(name = "banco_alta_co")
    private Double bancoAltaCo;
    @Column(name = "banco_alta_co2")
    private Double bancoAltaCo2;
    @Column(name = "banco_alta_o2")
    private Double bancoAltaO2;
    /**
     * A primitive, unlike the Double fields, so it has no null state.
     */
    private boolean aprobada;
    /**
     * Many-to-one mappings load eagerly by default, so each calibration that is read also brings
     * its Equipos and Usuarios.
     */
    @ManyToOne
    @JoinColumn(name = "id_equipo")
    private Equipos equipo;
    @ManyToOne
    @JoinColumn(name = "id_usuario")
    private Usuarios usuario;

    public Equipos getEquipo() {
        return equipo;
    }

    public Date getFecha() {
        return fecha;
    }

    public Double getBmHc() {
        return bmHc;
    }

    public Double getBmCo() {
        return bmCo;
    }

    public Double getBmCo2() {
        return bmCo2;
    }

    public Double getAltaHc() {
        return altaHc;
    }

    public Double getAltaCo() {
        return altaCo;
    }

    public Double getAltaCo2() {
        return altaCo2;
    }

    public Double getBancoBmHc() {
        return bancoBmHc;
    }

    public Double getBancoBmCo() {
        return bancoBmCo;
    }

    public Double getBancoBmCo2() {
        return bancoBmCo2;
    }

    public Double getBancoBmO2() {
        return bancoBmO2;
    }

    public Double getBancoAltaHc() {
        return bancoAltaHc;
    }

    public Double getBancoAltaCo() {
        return bancoAltaCo;
    }

    public Double getBancoAltaCo2() {
        return bancoAltaCo2;
    }

    public Double getBancoAltaO2() {
        return bancoAltaO2;
    }

    public Usuarios getUsuario() {
        return usuario;
    }

    public boolean isAprobada() {
        return aprobada;
    }
}
