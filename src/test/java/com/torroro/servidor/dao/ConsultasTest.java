/*
 * Checks the date, fuel, test-type and calibration-kind filters of the two JPA controllers against
 * rows seeded with Datos. setUp empties the database and adds two owners, then each test inserts
 * rows placed just inside and just outside a range and asserts which rows each finder returns and
 * in what order. Helpers reduce entities to plates or ids so results compare directly with
 * List.of.
 */
package com.torroro.servidor.dao;

import static com.torroro.servidor.Datos.*;
import static org.junit.Assert.*;

import com.torroro.servidor.model.CalibracionLinealidad;
import com.torroro.servidor.model.Calibraciones;
import com.torroro.servidor.model.HojaPruebas;
import com.torroro.servidor.model.Pruebas;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

public class ConsultasTest {

    /**
     * JUnit 4 creates a fresh instance per test method, so each test gets new controllers.
     */
    private final PruebasJpaController pruebas = new PruebasJpaController();
    private final CalibracionesJpaController calibraciones = new CalibracionesJpaController();

    @Before
    public void setUp() {
        // limpiar comes first, since owners refer to lookup rows and the sheets inserted later
        // refer to the owners.
        limpiar();
        propietario("111", "Juan", "Perez");
        propietario("222", "Maria", "Juarez");
    }

    /**
     * Parsed in the default time zone, to the minute.
     */
    private static Date fecha(String texto) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(texto);
    }

    /**
     * Keeps the order of the result, so the assertions also check ordering.
     */
    private static List<Object> hojas(List<HojaPruebas> lista) {
        List<Object> placas = new ArrayList<>();
        lista.forEach(h -> placas.add(h.getVehiculos().getCarplate()));
        return placas;
    }

    private static List<Object> ids(List<Pruebas> lista) {
        List<Object> ids = new ArrayList<>();
        lista.forEach(p -> ids.add(p.getIdPruebas()));
        return ids;
    }

    @Test
    public void rangoCubreLosDiasEnterosDeAmbosExtremos() throws Exception {
        // Sheets 1 and 4 sit one second before the start day and at midnight after the end day,
        // while desde and hasta fall mid-day; the expected result shows the finder drops the time
        // part and covers the start day from 00:00 to the end day's last minute.
        hoja(1, "ANTES", 1, "111", "2026-03-09 23:59:59");
        hoja(2, "PRIMERO", 1, "111", "2026-03-10 00:00:00");
        hoja(3, "ULTIMO", 1, "111", "2026-03-12 23:59:00");
        hoja(4, "DESPUES", 1, "111", "2026-03-13 00:00:00");
        // Same boundary for calibrations: one near the end of the last day, one at the next
        // midnight, so only one is returned.
        calibracion(1, 2, "2026-03-12 23:00:00");
        calibracion(2, 2, "2026-03-13 00:00:00");

        Date desde = fecha("2026-03-10 15:00");
        Date hasta = fecha("2026-03-12 08:00");
        assertEquals(List.of("PRIMERO", "ULTIMO"), hojas(pruebas.findHPXFecha(desde, hasta)));
        List<Calibraciones> lista = calibraciones.findCalibracionesByFecha(desde, hasta);
        assertEquals(1, lista.size());
        // The calibration's user resolves to the user row that limpiar inserts.
        assertEquals("ana", lista.get(0).getUsuario().getNombreusuario());
    }

    @Test
    public void hojasDieselYNoDiesel() throws Exception {
        hoja(1, "GAS", 1, "111", "2026-03-10 10:00:00");
        hoja(2, "DIE", 3, "111", "2026-03-10 11:00:00");
        // Passing the same date as both ends selects that whole day.
        Date dia = fecha("2026-03-10 00:00");

        assertEquals(List.of("DIE"), hojas(pruebas.listaHojaPruebasDieselPorFecha(dia, dia)));
        assertEquals(List.of("GAS"), hojas(pruebas.listaHojaPruebasNoDieselPorFecha(dia, dia)));
    }

    @Test
    public void abortadasSonLasDeGasesConFechaDeAborto() throws Exception {
        hoja(1, "GAS", 1, "111", "2026-03-10 10:00:00");
        // Test 10 is type 8 with an abort date, 11 is type 8 without one, and 12 has an abort date
        // but type 7, so only 10 meets both conditions.
        prueba(10, 1, 8, "2026-03-10 10:05:00", "2026-03-10 10:09:00", "Fuga");
        prueba(11, 1, 8, "2026-03-10 10:15:00", null, null);
        prueba(12, 1, 7, "2026-03-10 10:20:00", "2026-03-10 10:21:00", "Ruido");
        Date dia = fecha("2026-03-10 00:00");

        List<Pruebas> abortadas = pruebas.findPruebasGasesAbortadas(dia, dia);
        assertEquals(List.of(10), ids(abortadas));
        assertEquals("GAS", abortadas.get(0).getHojaPruebas().getVehiculos().getCarplate());
    }

    @Test
    public void pruebasSonorasPorCombustible() throws Exception {
        hoja(1, "GAS", 1, "111", "2026-03-10 10:00:00");
        hoja(2, "DIE", 3, "111", "2026-03-10 11:00:00");
        // Tests 10 and 20 are type 7 on the gasoline and diesel sheets; 21 is type 8 and must be
        // left out; the third argument of findPruebaSonoraByFecha is the fuel id, 1 or 3.
        prueba(10, 1, 7, "2026-03-10 10:05:00", null, null);
        prueba(20, 2, 7, "2026-03-10 11:05:00", null, null);
        prueba(21, 2, 8, "2026-03-10 11:10:00", null, null);
        Date dia = fecha("2026-03-10 00:00");

        assertEquals(List.of(10, 20), ids(pruebas.findPruebas_pruebaRuido(dia, dia)));
        assertEquals(List.of(10), ids(pruebas.findPruebaSonoraByFecha(dia, dia, 1)));
        assertEquals(List.of(20), ids(pruebas.findPruebaSonoraByFecha(dia, dia, 3)));
    }

    @Test
    public void linealidadEsSubclaseYFugasSuTipo() throws Exception {
        // One calibration of each tipo_calibracion; only type 1 is stored as the linearity
        // subclass.
        calibracion(1, 1, "2026-03-10 08:00:00");
        calibracion(2, 2, "2026-03-10 09:00:00");
        calibracion(3, 3, "2026-03-10 10:00:00");
        Date dia = fecha("2026-03-10 00:00");

        List<CalibracionLinealidad> linealidad = calibraciones.findCalibracionesDiesel(dia, dia);
        assertEquals(1, linealidad.size());
        assertEquals(Integer.valueOf(1), linealidad.get(0).getTipoCalibracion().getIdTipoCalibracion());
        List<Calibraciones> todas = calibraciones.findCalibracionesByFecha(dia, dia);
        assertEquals(3, todas.size());
        // Asserts by position, so this relies on the finder returning calibrations in id or time
        // order.
        assertTrue(todas.get(0) instanceof CalibracionLinealidad);
        assertFalse(todas.get(1) instanceof CalibracionLinealidad);
        List<Calibraciones> fugas = calibraciones.findFugas(dia, dia);
        assertEquals(1, fugas.size());
        assertEquals("Fugas", fugas.get(0).getTipoCalibracion().getTipoCalibracion());
    }

    @Test
    public void busquedaDeHojasIgualYPrefijo() {
        hoja(1, "ABC123", 1, "111", "2026-03-10 10:00:00");
        hoja(2, "ABC124", 1, "222", "2026-03-11 10:00:00");

        // Each row is a projection of eight values: [0] the sheet id, [1] the plate, [2] the
        // owner's names and surnames joined by a space, [5] the flag seeded as 'Y'.
        Object[] fila = pruebas.findHojaPrueba().get(0);
        assertEquals(8, fila.length);
        assertEquals(1, fila[0]);
        assertEquals("ABC123", fila[1]);
        assertEquals("Juan Perez", fila[2]);
        assertEquals("Y", fila[5]);
        assertEquals(2, pruebas.findHojaPrueba().size());

        // The third argument picks the operator, so "=" with a prefix matches nothing while "like"
        // with a % pattern matches by prefix, here the one owner whose names start with Ma.
        List<Object[]> placa = pruebas.findHojasPrueba_porParametroCed("c.carplate", "ABC12", "=");
        assertTrue(placa.isEmpty());
        placa = pruebas.findHojasPrueba_porParametroCed("c.carplate", "ABC124", "=");
        assertEquals(2, placa.get(0)[0]);
        List<Object[]> nombre = pruebas.findHojasPrueba_porParametroCed("p.nombres", "Ma%", "like");
        assertEquals(1, nombre.size());
        assertEquals("Maria Juarez", nombre.get(0)[2]);
    }
}
