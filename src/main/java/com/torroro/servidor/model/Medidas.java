/*
 * Maps one medidas row: a single value of a test, typed by its TiposMedida code through
 * measuretype. Pruebas.medidasList gathers these rows through the pruebas field.
 */
package com.torroro.servidor.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "medidas")
public class Medidas {

    @Id
    @Column(name = "id_medida")
    private Integer idMedida;
    /**
     * Null when the column is null.
     */
    private Double valormedida;
    @ManyToOne
    @JoinColumn(name = "measuretype")
    private TiposMedida tiposMedida;
    @ManyToOne
    @JoinColumn(name = "id_pruebas")
    private Pruebas pruebas;

    public TiposMedida getTiposMedida() {
        return tiposMedida;
    }

    public Double getValormedida() {
        return valormedida;
    }
}
