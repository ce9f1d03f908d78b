/*
 * Maps a defxprueba row that links one test to one defect code; Pruebas gathers these rows through
 * the pruebas field, which its mappedBy names.
 */
package com.torroro.servidor.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/** A defect found by a test. */
@Entity
@Table(name = "defxprueba")
public class Defxprueba {

    @Id
    @Column(name = "id_defxprueba")
    private Integer idDefxprueba;
    /**
     * Joined on cardefault, the key of Defectos.
     */
    @ManyToOne
    @JoinColumn(name = "cardefault")
    private Defectos defectos;
    @ManyToOne
    @JoinColumn(name = "id_pruebas")
    private Pruebas pruebas;

    public Defectos getDefectos() {
        return defectos;
    }
}
