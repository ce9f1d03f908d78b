/*
 * Fetches calibration rows by date range through findPorFecha, which turns desde and hasta into
 * the :desde and :hasta bounds. Each query here is built on the shared POR_FECHA filter and sorted
 * by fecha.
 */
package com.torroro.servidor.dao;

import com.torroro.servidor.model.CalibracionLinealidad;
import com.torroro.servidor.model.Calibraciones;
import java.util.Date;
import java.util.List;

/** Calibrations and verifications of the analysers. */
public class CalibracionesJpaController extends JpaController {

    /** The calibration type of the leak checks. */
    private static final int FUGAS = 3;

    /**
     * Goes right after the entity name and gives the alias c, so the text after it can add AND
     * clauses and ORDER BY.
     */
    private static final String POR_FECHA = " c WHERE c.fecha >= :desde AND c.fecha < :hasta";

    public List<Calibraciones> findCalibracionesByFecha(Date desde, Date hasta) {
        // A JPQL query over Calibraciones also returns its CalibracionLinealidad rows, as
        // instances of that subclass.
        return findPorFecha(Calibraciones.class, "SELECT c FROM Calibraciones" + POR_FECHA + " ORDER BY c.fecha", desde, hasta);
    }

    /** The diesel linearity calibrations. */
    public List<CalibracionLinealidad> findCalibracionesDiesel(Date desde, Date hasta) {
        return findPorFecha(CalibracionLinealidad.class, "SELECT c FROM CalibracionLinealidad" + POR_FECHA + " ORDER BY c.fecha",
                desde, hasta);
    }

    public List<Calibraciones> findFugas(Date desde, Date hasta) {
        return findPorFecha(Calibraciones.class, "SELECT c FROM Calibraciones" + POR_FECHA
                + " AND c.tipoCalibracion.idTipoCalibracion = :tipo ORDER BY c.fecha", desde, hasta, "tipo", FUGAS);
    }
}
