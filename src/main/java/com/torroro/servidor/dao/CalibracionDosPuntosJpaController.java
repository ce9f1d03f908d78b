/*
 * Lists the two-point calibrations whose fecha falls within a range of whole days, oldest first,
 * by handing one JPQL query to the shared findPorFecha.
 */
package com.torroro.servidor.dao;

import com.torroro.servidor.model.CalibracionDosPuntos;
import java.util.Date;
import java.util.List;

/** Two-point calibrations of the gasoline analysers. */
public class CalibracionDosPuntosJpaController extends JpaController {

    public List<CalibracionDosPuntos> findCalibracionDosPuntosByFecha(Date desde, Date hasta) {
        return findPorFecha(CalibracionDosPuntos.class, "SELECT c FROM CalibracionDosPuntos c"
                + " WHERE c.fecha >= :desde AND c.fecha < :hasta ORDER BY c.fecha", desde, hasta);
    }
}
