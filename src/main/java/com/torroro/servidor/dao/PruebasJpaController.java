/*
 * Reads test sheets and tests for the server's screens. findHojaPrueba and
 * findHojasPrueba_porParametroCed return flat Object[] rows built from HOJAS. The date finders
 * pass HOJAS_POR_FECHA or PRUEBAS_POR_FECHA, plus AND clauses, to findPorFecha, which binds the
 * day bounds and the named codes. Each method opens its own EntityManager and closes it before it
 * returns.
 */
package com.torroro.servidor.dao;

import com.torroro.servidor.model.HojaPruebas;
import com.torroro.servidor.model.Pruebas;
import java.util.Date;
import java.util.List;
import javax.persistence.EntityManager;

/** Test sheets and their tests. */
public class PruebasJpaController extends JpaController {

    /**
     * These codes are compared with tipoPrueba.testtype (GASES, RUIDO) and with
     * tiposGasolina.fueltype (DIESEL).
     */
    private static final int GASES = 8;
    private static final int RUIDO = 7;
    private static final int DIESEL = 3;

    /** One row per sheet, in FrmPruebas' column order. p is the sheet's owner, c its vehicle. */
    private static final String HOJAS = "SELECT h.idHojaPruebas, c.carplate, CONCAT(p.nombres, ' ', p.apellidos),"
            + " h.fechaIngreso, h.fechaExpiracion, h.aprobado, h.anulado, h.finalizado"
            + " FROM HojaPruebas h JOIN h.propietarios p JOIN h.vehiculos c";
    private static final String HOJAS_POR_FECHA = "SELECT h FROM HojaPruebas h"
            + " WHERE h.fechaIngreso >= :desde AND h.fechaIngreso < :hasta";
    private static final String PRUEBAS_POR_FECHA = "SELECT p FROM Pruebas p WHERE p.tipoPrueba.testtype = :tipo"
            + " AND p.fechaPrueba >= :desde AND p.fechaPrueba < :hasta";

    /**
     * The inner joins of HOJAS drop any sheet that lacks an owner or a vehicle, so this list can
     * be shorter than the number of sheets.
     */
    public List<Object[]> findHojaPrueba() {
        EntityManager em = getEntityManager();
        try {
            return em.createQuery(HOJAS + " ORDER BY h.idHojaPruebas", Object[].class).getResultList();
        } finally {
            em.close();
        }
    }

    /** The rows of findHojaPrueba where "campo condicion valor", campo and condicion as given. */
    public List<Object[]> findHojasPrueba_porParametroCed(String campo, String valor, String condicion) {
        EntityManager em = getEntityManager();
        try {
            // campo and condicion are pasted into the JPQL after WHERE, so campo must be a path
            // over h, p or c, and condicion an operator that takes :valor. valor is bound as a
            // String, so the compared path must accept one.
            return em.createQuery(HOJAS + " WHERE " + campo + " " + condicion + " :valor ORDER BY h.idHojaPruebas",
                    Object[].class).setParameter("valor", valor).getResultList();
        } finally {
            em.close();
        }
    }

    /** The sheet of that number, or null. */
    public HojaPruebas findHojaPruebas(int idHojaPruebas) {
        EntityManager em = getEntityManager();
        try {
            return em.find(HojaPruebas.class, idHojaPruebas);
        } finally {
            em.close();
        }
    }

    public List<Pruebas> findPruebasGasesAbortadas(Date desde, Date hasta) {
        // Aborted gas tests are the ones whose fechaAborto is set; the date range still applies to
        // fechaPrueba.
        return findPorFecha(Pruebas.class, PRUEBAS_POR_FECHA + " AND p.fechaAborto IS NOT NULL ORDER BY p.idPruebas",
                desde, hasta, "tipo", GASES);
    }

    public List<Pruebas> findPruebas_pruebaRuido(Date desde, Date hasta) {
        return findPorFecha(Pruebas.class, PRUEBAS_POR_FECHA + " ORDER BY p.idPruebas", desde, hasta, "tipo", RUIDO);
    }

    /** The sound tests of vehicles whose fuel type code is tipoGasolina. */
    public List<Pruebas> findPruebaSonoraByFecha(Date desde, Date hasta, int tipoGasolina) {
        // The query walks from the test to its sheet's vehicle's fuel type, so tests whose sheet
        // has no vehicle or no fuel type are not returned.
        return findPorFecha(Pruebas.class, PRUEBAS_POR_FECHA
                + " AND p.hojaPruebas.vehiculos.tiposGasolina.fueltype = :combustible ORDER BY p.idPruebas",
                desde, hasta, "tipo", RUIDO, "combustible", tipoGasolina);
    }

    public List<HojaPruebas> findHPXFecha(Date desde, Date hasta) {
        // Filters on fechaIngreso, so a sheet counts on the day it was entered, whatever the dates
        // of its tests.
        return findPorFecha(HojaPruebas.class, HOJAS_POR_FECHA + " ORDER BY h.idHojaPruebas", desde, hasta);
    }

    public List<HojaPruebas> listaHojaPruebasDieselPorFecha(Date desde, Date hasta) {
        return findPorFecha(HojaPruebas.class, HOJAS_POR_FECHA
                + " AND h.vehiculos.tiposGasolina.fueltype = :diesel ORDER BY h.idHojaPruebas", desde, hasta, "diesel", DIESEL);
    }

    public List<HojaPruebas> listaHojaPruebasNoDieselPorFecha(Date desde, Date hasta) {
        // Keeps every fuel type but DIESEL. Like the diesel list, the path drops sheets whose
        // vehicle or fuel type is missing, so the two lists together can miss some sheets.
        return findPorFecha(HojaPruebas.class, HOJAS_POR_FECHA
                + " AND h.vehiculos.tiposGasolina.fueltype <> :diesel ORDER BY h.idHojaPruebas", desde, hasta, "diesel", DIESEL);
    }
}
