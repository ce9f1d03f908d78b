/*
 * Drives the main window and the three report frames on the Swing event thread against a database
 * seeded in setUp, then asserts on their table models, dialogs and saved workbooks. Every action
 * goes through enEdt, so work the frame queues has run before the test reads its tables; private
 * widgets are reached by field name with campo, so renaming a frame field breaks these tests. When
 * an action opens a modal dialog, cerrarDialogo is started first, the action runs, and the future
 * yields the dialog's message. guardar reads the exported .xls back with Apache POI and compares
 * it cell by cell with the table models.
 */
package com.torroro.servidor.igrafica;

import static com.torroro.servidor.Datos.*;
import static org.junit.Assert.*;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Future;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.table.TableModel;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.jdesktop.swingx.JXDatePicker;
import org.junit.Before;
import org.junit.Test;

/**
 * The jobs of the frames, driven as a user would under Xvfb, on rows of today: a gasoline sheet
 * (1, GAS111) and a diesel sheet (2, DIE222), their gas, aborted and sound tests, a calibration of
 * each kind and a two-point calibration.
 */
public class FramesTest {

    /**
     * Computed once at class load, so every seeded row falls on the same day that mostrar sets
     * both date pickers to.
     */
    private static final String HOY = new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 10:00:00";

    @Before
    public void setUp() {
        // Owners are inserted before the sheets that refer to them.
        limpiar();
        propietario("111", "Juan", "Perez");
        propietario("222", "Maria", "Juarez");
        hoja(1, "GAS111", 1, "111", HOY);
        hoja(2, "DIE222", 3, "222", HOY);
        // Test 10 gets four readings with distinct values and one defect, so each cell assertion
        // can tell which reading landed in which column.
        prueba(10, 1, 8, HOY, null, null);
        medida(10, 8001, 120);
        medida(10, 8006, 80);
        medida(10, 8032, 60);
        medida(10, 8031, 25);
        defecto(10, 84000);
        // Test 11 is the only one with an abort date and reason; 12 and 21 are the sound tests,
        // one per sheet.
        prueba(11, 1, 8, HOY, HOY, "Fuga de gases");
        prueba(12, 1, 7, HOY, null, null);
        medida(12, 7003, 85);
        // Diesel test 20 gets one reading and two defects, which the diesel table shows as two X
        // marks.
        prueba(20, 2, 8, HOY, null, null);
        medida(20, 8013, 1.5);
        defecto(20, 84000);
        defecto(20, 84018);
        prueba(21, 2, 7, HOY, null, null);
        medida(21, 7003, 90);
        // One calibration of each kind plus a two-point calibration, all dated today.
        calibracion(1, 1, HOY);
        calibracion(2, 2, HOY);
        calibracion(3, 3, HOY);
        dosPuntos(1, HOY);
    }

    private static Object celda(JTable tabla, int fila, String columna) {
        // Finds the column by header text through findColumn, so it only works on models that
        // extend AbstractTableModel.
        javax.swing.table.AbstractTableModel modelo = (javax.swing.table.AbstractTableModel) tabla.getModel();
        return modelo.getValueAt(fila, modelo.findColumn(columna));
    }

    private static List<Object> columna(JTable tabla, String columna) {
        List<Object> valores = new ArrayList<>();
        for (int i = 0; i < tabla.getRowCount(); i++) {
            valores.add(celda(tabla, i, columna));
        }
        return valores;
    }

    private static <T extends JInternalFrame> T abrir(Class<T> tipo) {
        // Constructed on the event thread through the public no-argument constructor; the frame is
        // neither shown nor added to a desktop, but its constructor already fills the tables.
        Object[] frame = new Object[1];
        enEdt(() -> {
            try {
                frame[0] = tipo.getConstructor().newInstance();
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException(ex);
            }
        });
        return tipo.cast(frame[0]);
    }

    /** Sets both dates to today, clicks the fuel's radio button and presses the button. */
    private static void mostrar(JInternalFrame frame, String combustible, String boton) {
        // The fuel radio is clicked before the button, so the query run by the button sees the
        // chosen fuel.
        enEdt(() -> {
            ((JXDatePicker) campo(frame, "jXDatePicker1")).setDate(new Date());
            ((JXDatePicker) campo(frame, "jXDatePicker2")).setDate(new Date());
            ((JRadioButton) campo(frame, combustible)).doClick();
            ((javax.swing.JButton) campo(frame, boton)).doClick();
        });
    }

    /** Presses Guardar, saves the workbook and checks that each sheet holds its table's cells. */
    private static void guardar(JInternalFrame frame, String... tablas) throws Exception {
        // Created empty beforehand, so the chooser is handed an existing file that the export
        // overwrites.
        File archivo = File.createTempFile("reporte", ".xls");
        // Started before the click, because the click blocks inside enEdt until the chooser is
        // approved.
        Future<String> dialogo = cerrarDialogo(archivo);
        enEdt(() -> ((javax.swing.JButton) campo(frame, "jButton2")).doClick());
        dialogo.get();
        try (java.io.InputStream entrada = new java.io.FileInputStream(archivo); Workbook libro = new HSSFWorkbook(entrada)) {
            // Exactly one sheet per listed table; sheets are found by the JTable's name, so each
            // table needs a distinct name.
            assertEquals(tablas.length, libro.getNumberOfSheets());
            for (String nombre : tablas) {
                JTable tabla = campo(frame, nombre);
                Sheet hoja = libro.getSheet(tabla.getName());
                TableModel modelo = tabla.getModel();
                // Header row plus one row per model row; the exporter creates every data row even
                // when all its cells are null.
                assertEquals(modelo.getRowCount() + 1, hoja.getPhysicalNumberOfRows());
                for (int c = 0; c < modelo.getColumnCount(); c++) {
                    assertEquals(modelo.getColumnName(c), hoja.getRow(0).getCell(c).getStringCellValue());
                    for (int r = 0; r < modelo.getRowCount(); r++) {
                        Object valor = modelo.getValueAt(r, c);
                        Cell cell = hoja.getRow(r + 1).getCell(c);
                        if (valor instanceof Number) {
                            // The exporter writes numbers with doubleValue, so an exact match is
                            // expected; null values produce no cell and are not checked.
                            assertEquals(((Number) valor).doubleValue(), cell.getNumericCellValue(), 0);
                        } else if (valor != null) {
                            assertEquals(valor.toString(), cell.getStringCellValue());
                        }
                    }
                }
            }
        }
        archivo.delete();
    }

    private static Principal principal() {
        Principal[] principal = new Principal[1];
        enEdt(() -> {
            principal[0] = new Principal();
            principal[0].setVisible(true);
        });
        return principal[0];
    }

    @Test
    public void principalAbreLosTresFramesEnElEscritorio() {
        // Clicks every item of the first menu; each is expected to add a visible frame to the
        // static desktop.
        Principal ventana = principal();
        enEdt(() -> {
            JMenu menu = ventana.getJMenuBar().getMenu(0);
            for (int i = 0; i < menu.getItemCount(); i++) {
                menu.getItem(i).doClick();
            }
        });
        List<Class<?>> frames = new ArrayList<>();
        for (JInternalFrame frame : Principal.desktop.getAllFrames()) {
            assertTrue(frame.isVisible());
            frames.add(frame.getClass());
        }
        // containsAll rather than equality, so extra frames on the desktop do not fail the test.
        assertTrue(frames.containsAll(List.of(FrmPruebas.class, AnalizadoresCDA.class, ReporteGeneral.class)));
        enEdt(ventana::dispose);
    }

    @Test
    public void busquedaDeHojasPorCampo() throws Exception {
        FrmPruebas frame = abrir(FrmPruebas.class);
        JTable tabla = campo(frame, "tblPruebas");
        JComboBox<?> combo = campo(frame, "cmbCampo");
        JTextField valor = campo(frame, "txtValor");
        Runnable aceptar = ((javax.swing.JButton) campo(frame, "btnAceptar"))::doClick;

        // With the default criterion and an empty value, both sheets are listed in serial order.
        enEdt(aceptar);
        assertEquals(List.of(1, 2), columna(tabla, "Serial"));
        enEdt(() -> {
            combo.setSelectedItem("Placa");
            valor.setText("DIE222");
            aceptar.run();
        });
        assertEquals(List.of(2), columna(tabla, "Serial"));
        enEdt(() -> {
            combo.setSelectedItem("Nombres");
            // The second owner's surname also starts with Ju but is not matched, which shows this
            // criterion searches the names column only.
            valor.setText("Ju");
            aceptar.run();
        });
        assertEquals(List.of("Juan Perez"), columna(tabla, "Propietario"));

        // Limpiar empties the value and returns the combo to its search-all item.
        enEdt(((javax.swing.JButton) campo(frame, "btnLimpiar"))::doClick);
        assertEquals("", valor.getText());
        assertEquals("Buscar Todos", combo.getSelectedItem());

        TableModel antes = tabla.getModel();
        // A specific criterion with an empty value gives a warning instead of a search.
        enEdt(() -> combo.setSelectedItem("Placa"));
        Future<String> aviso = cerrarDialogo(null);
        enEdt(aceptar);
        assertTrue(aviso.get().contains("Valor"));
        enEdt(() -> {
            // The document criterion takes digits only, so abc is rejected.
            combo.setSelectedItem("Nro de Documento");
            valor.setText("abc");
        });
        aviso = cerrarDialogo(null);
        enEdt(aceptar);
        assertEquals("Para Nro de Documento solo se aceptan números", aviso.get());
        // Neither rejected search replaced the table's model.
        assertSame(antes, tabla.getModel());
    }

    @Test
    public void clicEnUnaFilaAbreElDetalleDeLaHoja() {
        Principal ventana = principal();
        FrmPruebas frame = abrir(FrmPruebas.class);
        JTable tabla = campo(frame, "tblPruebas");
        enEdt(() -> {
            // The frame is added to the desktop and shown so that opening the detail can hide it.
            Principal.desktop.add(frame);
            frame.setVisible(true);
            ((javax.swing.JButton) campo(frame, "btnAceptar")).doClick();
            // Row 1 is the second sheet; the synthetic click lands one pixel inside its first cell
            // and goes straight to the table's mouse listeners.
            Rectangle fila = tabla.getCellRect(1, 0, true);
            tabla.dispatchEvent(new MouseEvent(tabla, MouseEvent.MOUSE_CLICKED, 0, 0, fila.x + 1, fila.y + 1, 1, false));
        });
        JInternalFrame[] frames = Principal.desktop.getAllFrames();
        assertEquals(1, frames.length);
        FrmPruebasDatos detalle = (FrmPruebasDatos) frames[0];
        assertTrue(detalle.isMaximum());
        assertFalse(frame.isVisible());
        JTable pruebas = campo(detalle, "tblPruebas");
        // The detail lists only the tests of sheet 2, in id order.
        assertEquals(List.of(20, 21), columna(pruebas, "Nro Prueba"));
        assertEquals("Placa: DIE222", ((javax.swing.JLabel) campo(detalle, "lblPlaca")).getText());
        enEdt(ventana::dispose);

        FrmPruebasDatos[] ninguna = new FrmPruebasDatos[1];
        // Built with zeros and null, no sheet matches and the tests table stays empty.
        enEdt(() -> ninguna[0] = new FrmPruebasDatos(0, 0, null));
        assertEquals(0, ((JTable) campo(ninguna[0], "tblPruebas")).getRowCount());
    }

    @Test
    public void analizadoresAlAbrirListanLasPruebasDeHoy() {
        AnalizadoresCDA frame = abrir(AnalizadoresCDA.class);

        // Opening alone fills the tables: the three calibrations of today, the one aborted test
        // and the two sound tests, with numbers held as strings and a single space where there is
        // no abort date.
        assertEquals(3, ((JTable) campo(frame, "tblVerificaciones")).getRowCount());
        JTable abortadas = campo(frame, "tblPruebasAbortadas");
        assertEquals(List.of("11"), columna(abortadas, "Nro Prueba"));
        assertEquals(List.of("Fuga de gases"), columna(abortadas, "Motivo aborto"));
        JTable sonoras = campo(frame, "tblPruebaSonora");
        assertEquals(List.of("12", "21"), columna(sonoras, "Nro Prueba"));
        assertEquals(List.of(" ", " "), columna(sonoras, "Hora y Fecha Aborto"));
    }

    @Test
    public void analizadoresMostrarGasolinaYDiesel() throws Exception {
        AnalizadoresCDA frame = abrir(AnalizadoresCDA.class);
        JTable gases = campo(frame, "tblPruebaGases");

        mostrar(frame, "jRadioButtonGasolina", "jButton1");
        JTable verificaciones = campo(frame, "tblVerificaciones");
        // Only the type 2 calibration counts as a verification here.
        assertEquals(List.of("Verificacion"), columna(verificaciones, "Tipo Calibracion"));
        assertEquals(List.of("ana"), columna(verificaciones, "Responsable"));
        assertEquals(List.of(10, 11), columna(gases, "Numero Prueba"));
        assertEquals(120.0, celda(gases, 0, "HC RALENTI"));
        assertEquals(80.0, celda(gases, 0, "T MOTOR"));
        // Test 10 has a defect seeded and shows X; test 11 has none and shows ----.
        assertEquals("X", celda(gases, 0, "PRESENCIA TAPAS COMBUSTIBLE"));
        assertEquals("----", celda(gases, 1, "PRESENCIA TAPAS COMBUSTIBLE"));
        assertEquals("Aprobada", celda(gases, 0, "RESULTADO DE LA PRUEBA"));
        JTable abortadas = campo(frame, "tblPruebasAbortadas");
        assertEquals(List.of("Fuga de gases"), columna(abortadas, "Motivo aborto"));
        JTable sonoras = campo(frame, "tblPruebaSonora");
        assertEquals(List.of(85.0, 90.0), columna(sonoras, "PSonora Exosto"));

        mostrar(frame, "jRadioButtonDiesel", "jButton1");
        // Switching to diesel replaces the table with a 44-column model and keeps only diesel test
        // 20.
        assertEquals(44, gases.getColumnCount());
        assertEquals(List.of(20), columna(gases, "Numero Prueba"));
        assertEquals(1.5, celda(gases, 0, "PRIMER CICLO"));
        // The 4.5 comes from the vehicle row that hoja seeds, not from a measurement.
        assertEquals(4.5, celda(gases, 0, "DIAMETRO"));
        assertEquals("X", celda(gases, 0, "AUSENCIA TAPA COMBUSTIBLE"));
        assertEquals("X", celda(gases, 0, "INCUMPLIMIENTO NIVELES"));
        assertEquals("----", celda(gases, 0, "FUGAS TUBO ESCAPE"));

        TableModel antes = gases.getModel();
        // With one date cleared, the frame warns and keeps its current model.
        enEdt(() -> ((JXDatePicker) campo(frame, "jXDatePicker1")).setDate(null));
        Future<String> aviso = cerrarDialogo(null);
        enEdt(((javax.swing.JButton) campo(frame, "jButton1"))::doClick);
        assertEquals("Seleccione Fechas", aviso.get());
        assertSame(antes, gases.getModel());
    }

    @Test
    public void analizadoresGuardarEscribeLasCuatroTablas() throws Exception {
        AnalizadoresCDA frame = abrir(AnalizadoresCDA.class);
        mostrar(frame, "jRadioButtonGasolina", "jButton1");
        // Deleted first, so its absence after the cancelled dialog shows that a cancel writes
        // nothing.
        File cancelado = new File(System.getProperty("java.io.tmpdir"), "cancelado.xls");
        cancelado.delete();
        Future<String> dialogo = cerrarDialogo(cancelado, false);
        enEdt(((javax.swing.JButton) campo(frame, "jButton2"))::doClick);
        dialogo.get();
        assertFalse(cancelado.exists());
        guardar(frame, "tblPruebaGases", "tblPruebaSonora", "tblPruebasAbortadas", "tblVerificaciones");
    }

    @Test
    public void reporteGeneralMostrarGasolinaYDiesel() throws Exception {
        ReporteGeneral frame = abrir(ReporteGeneral.class);
        JTable gases = campo(frame, "tblPruebaGases");
        JTable verificaciones = campo(frame, "tblVerificaciones");
        // Inserted after the frame opened and without a measurement, so Mostrar must query again,
        // and its sound value is null; Arrays.asList is used because List.of rejects null.
        prueba(13, 1, 7, HOY, null, null);

        mostrar(frame, "rdbGasolina", "btnMostrar");
        // The serial comes from the equipment row that limpiar inserts.
        assertEquals(List.of("RS-1"), columna(verificaciones, "Serial"));
        assertEquals("ana", celda(verificaciones, 0, "Usuario").toString());
        assertEquals(1, ((JTable) campo(frame, "tblFugas")).getRowCount());
        // Under gasoline this table lists gas-type tests from both sheets, here 10, 11 and 20.
        assertEquals(List.of(10, 11, 20), columna(gases, "Numero Prueba"));
        assertEquals(120.0, celda(gases, 0, "HC Ralenti"));
        assertEquals(25.0, celda(gases, 0, "Temperatura Ambiente"));
        assertEquals(60.0, celda(gases, 0, "Humedad Relativa"));
        assertEquals("X", celda(gases, 0, "Presencia Tapas Combustible"));
        assertEquals("Aprobada", celda(gases, 0, "Estado"));
        assertEquals(List.of("GAS111", "DIE222"), columna(campo(frame, "tblVehiculos"), "Placa"));
        assertEquals(List.of("Juan Perez", "Maria Juarez"), columna(campo(frame, "tblPersonas"), "Conductor"));
        assertEquals(List.of(11), columna(campo(frame, "tblPruebasAbortadas"), "Nro Prueba"));
        assertEquals(Arrays.asList(85.0, null), columna(campo(frame, "tblPruebaSonora"), "PSonora Exosto"));

        mostrar(frame, "rdbDiesel", "btnMostrar");
        assertEquals(List.of(20), columna(gases, "Numero Prueba"));
        assertEquals(1.5, celda(gases, 0, "Primer Ciclo"));
        assertEquals("X", celda(gases, 0, "Ausencia Tapa Combustible"));
        // Here an absent defect shows as an empty string rather than ----.
        assertEquals("", celda(gases, 0, "Salidas Adicionales"));
        assertEquals("X", celda(gases, 0, "Incumplimiento Niveles"));
        assertEquals("", celda(gases, 0, "Velocidad no Alcanzada"));
        assertEquals("Aprobada", celda(gases, 0, "Estado"));
        assertEquals(List.of(4.5), columna(campo(frame, "tblVehiculos"), "Diametro"));
        assertEquals(List.of(90.0), columna(campo(frame, "tblPruebaSonora"), "PSonora Exosto"));
        assertEquals(List.of("RS-1"), columna(verificaciones, "Serial"));
        assertNull(celda(verificaciones, 0, "Valor 0"));
        // Pressing Mostrar again must still give one verification row, not append another.
        mostrar(frame, "rdbDiesel", "btnMostrar");
        assertEquals(List.of("RS-1"), columna(campo(frame, "tblVerificaciones"), "Serial"));
    }

    @Test
    public void reporteGeneralGuardarEscribeLasSieteTablas() throws Exception {
        ReporteGeneral frame = abrir(ReporteGeneral.class);
        mostrar(frame, "rdbGasolina", "btnMostrar");
        // Seven tables, each exported as its own sheet.
        guardar(frame, "tblPruebaGases", "tblPruebaSonora", "tblPersonas", "tblVehiculos", "tblPruebasAbortadas",
                "tblFugas", "tblVerificaciones");
    }

    @Test
    public void lookAndFeelPlastic3D() {
        // Installs the look and feel in UIManager, which is global, so it stays in effect for
        // later tests in the same JVM.
        enEdt(() -> new ReporteGeneral().initializeLookAndFeels());
        assertEquals("com.jgoodies.plaf.plastic.Plastic3DLookAndFeel", UIManager.getLookAndFeel().getClass().getName());
    }
}
