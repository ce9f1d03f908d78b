/*
 * Maps a pruebas row. PruebasJpaController selects these by testtype code, by fechaPrueba range
 * and, for aborted tests, by a set fechaAborto; FrmPruebasDatos lists a sheet's rows. Each test
 * belongs to one sheet and gathers its measures and defect rows from their own tables.
 */
package com.torroro.servidor.model;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A test of a test sheet: gases (tipo 8), sound (tipo 7) and the others, with its measures and
 * the defects it found. Aprobada holds "Y" or "N".
 */
@Entity
@Table(name = "pruebas")
public class Pruebas {

    @Id
    @Column(name = "id_pruebas")
    private Integer idPruebas;
    /**
     * The timestamp that every date filter on tests uses, compared against midnight bounds.
     */
    @Column(name = "fecha_prueba")
    @Temporal(TemporalType.TIMESTAMP)
    private Date fechaPrueba;
    @Column(name = "fecha_final")
    @Temporal(TemporalType.TIMESTAMP)
    private Date fechaFinal;
    /**
     * findPruebasGasesAbortadas takes a non-null value as aborted; FrmPruebasDatos shows it next
     * to comentarioAborto.
     */
    @Column(name = "fecha_aborto")
    @Temporal(TemporalType.TIMESTAMP)
    private Date fechaAborto;
    @Column(name = "comentario_aborto")
    private String comentarioAborto;
    private String aprobada;
    /**
     * Joined on testtype, the code the finders compare with GASES and RUIDO.
     */
    @ManyToOne
    @JoinColumn(name = "testtype")
    private TipoPrueba tipoPrueba;
    /**
     * Owning side of HojaPruebas.pruebasCollection, so the link from a test to its sheet is held
     * here.
     */
    @ManyToOne
    @JoinColumn(name = "id_hoja_pruebas")
    private HojaPruebas hojaPruebas;
    /**
     * Inverse sides filled from medidas.id_pruebas and defxprueba.id_pruebas; one-to-many
     * relations load lazily by default.
     */
    @OneToMany(mappedBy = "pruebas")
    private List<Medidas> medidasList;
    @OneToMany(mappedBy = "pruebas")
    private Collection<Defxprueba> defectos;

    public Integer getIdPruebas() {
        return idPruebas;
    }

    public Date getFechaPrueba() {
        return fechaPrueba;
    }

    public Date getFechaFinal() {
        return fechaFinal;
    }

    public Date getFechaAborto() {
        return fechaAborto;
    }

    public String getComentarioAborto() {
        return comentarioAborto;
    }

    public String getAprobada() {
        return aprobada;
    }

    public TipoPrueba getTipoPrueba() {
        return tipoPrueba;
    }

    public HojaPruebas getHojaPruebas() {
        return hojaPruebas;
    }

    public List<Medidas> getMedidasList() {
        return medidasList;
    }

    public Collection<Defxprueba> getDefectos() {
        return defectos;
    }
}
