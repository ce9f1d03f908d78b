/*
 * Seeds a local MariaDB database named cda through plain JDBC statements and gives tests
 * reflective and event-thread helpers for driving Swing frames. limpiar runs first in each test:
 * it deletes all rows table by table and reinserts the lookup rows whose ids the other inserters
 * hard-code. The row inserters build on one another: propietario before hoja, hoja before prueba,
 * and prueba before medida and defecto. enEdt, cerrarDialogo and buscar let a test press a button
 * that opens a modal dialog while a background task finds the dialog, answers it and reports what
 * it showed.
 */
package com.torroro.servidor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Rows put in the cda database with SQL, and helpers to drive the frames on the event thread. */
public final class Datos {

    /**
     * Rows that point at other rows come before their targets (defxprueba and medidas before
     * pruebas, pruebas before hoja_pruebas, vehiculos before propietarios), so each DELETE runs
     * after the rows referring to it are already gone.
     */
    private static final String[] TABLAS = {"defxprueba", "medidas", "pruebas", "hoja_pruebas", "vehiculos",
        "propietarios", "calibraciones", "calibracion_dos_puntos", "equipos", "usuarios",
        "tipo_calibracion", "defectos", "tipos_medida", "tipo_prueba", "tipo_vehiculo", "tipos_gasolina", "servicios",
        "clases_vehiculo", "lineas_vehiculos", "marcas", "ciudadades"};
    /**
     * Shared id counter for medidas and defxprueba rows; it starts at 1 and limpiar does not reset
     * it, so ids keep rising across tests in one JVM and stay unique because limpiar has emptied
     * both tables.
     */
    private static int siguiente = 1;

    /**
     * Holds only static members, so it is never instantiated.
     */
    private Datos() {
    }

    /**
     * Opens a new connection per call and runs the statements in order on one Statement; with
     * JDBC's default auto-commit, statements before a failing one stay applied, and the
     * SQLException is rethrown unchecked so callers need no throws clause.
     */
    public static void sql(String... sentencias) {
        try (Connection c = DriverManager.getConnection("jdbc:mariadb://localhost:3306/cda", "root", "");
                Statement s = c.createStatement()) {
            for (String sentencia : sentencias) {
                s.execute(sentencia);
            }
        } catch (SQLException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** Empties every table, then puts in the lookup rows that the other rows refer to. */
    public static void limpiar() {
        // One sql call per table, so each delete gets its own connection.
        for (String tabla : TABLAS) {
            sql("DELETE FROM " + tabla);
        }
        // These ids are the ones the inserters below hard-code: fuel types 1 and 3 are the values
        // tests pass as combustible, test types 7 and 8 and the measurement and defect codes are
        // the ones prueba, medida and defecto receive, and equipment 1 and user 1 are what
        // calibracion and dosPuntos reference.
        sql("INSERT INTO ciudadades VALUES (1, 'Cali')", "INSERT INTO marcas VALUES (1, 'Renault')",
                "INSERT INTO lineas_vehiculos VALUES (1, 'Logan')", "INSERT INTO clases_vehiculo VALUES (1, 'Automovil')",
                "INSERT INTO servicios VALUES (1, 'Particular')", "INSERT INTO tipo_vehiculo VALUES (1, 'Liviano')",
                "INSERT INTO tipos_gasolina VALUES (1, 'Gasolina'), (3, 'Diesel')",
                "INSERT INTO tipo_prueba VALUES (7), (8)",
                "INSERT INTO tipos_medida VALUES (7003), (8001), (8002), (8006), (8013), (8031), (8032), (8034)",
                "INSERT INTO defectos VALUES (84000), (84002), (84006), (84018)",
                "INSERT INTO usuarios VALUES (1, 'ana')", "INSERT INTO equipos VALUES (1, 'EQ-1', 364, 'RS-1')",
                "INSERT INTO tipo_calibracion VALUES (1, 'Linealidad'), (2, 'Verificacion'), (3, 'Fugas')");
    }

    /**
     * Wraps the value in single quotes as is, or gives the bare keyword NULL, which is how prueba
     * leaves the abort date and comment empty; a value containing a quote would break the
     * statement.
     */
    private static String texto(String valor) {
        return valor == null ? "NULL" : "'" + valor + "'";
    }

    /**
     * The license column is LIC followed by documento, so documento 111 gives LIC111; hoja refers
     * to owners by this documento.
     */
    public static void propietario(String documento, String nombres, String apellidos) {
        sql("INSERT INTO propietarios VALUES ('" + documento + "', 'CC', '" + nombres + "', '" + apellidos
                + "', 'Calle 1', '555', '300', 'a@b.co', 'B1', 'LIC" + documento + "', 1)");
    }

    /** A sheet and its vehicle, both numbered id, entered at fecha, owned and driven by propietario. */
    public static void hoja(int id, String placa, int combustible, String propietario, String fecha) {
        // The vehicle and the sheet share the number id, and the sheet row points at the vehicle
        // through it; the fixed 4.5 is read back by FramesTest as the diameter, and the first of
        // the Y/N/Y flags is what ConsultasTest reads as 'Y'.
        sql("INSERT INTO vehiculos VALUES (" + id + ", '" + placa + "', 2015, 1600, 'M" + id + "', 'V" + id
                + "', 'LT" + id + "', 50000, 4.5, 4, 1, 1, 1, 1, " + combustible + ", 1, '" + propietario + "')",
                "INSERT INTO hoja_pruebas VALUES (" + id + ", '" + fecha + "', '2027-01-01', 'Y', 'N', 'Y', " + id
                + ", '" + propietario + "', '" + propietario + "')");
    }

    /**
     * fecha fills both time columns; passing null for aborto stores NULL, which the queries tested
     * in ConsultasTest treat as a test that was not aborted.
     */
    public static void prueba(int id, int hoja, int tipo, String fecha, String aborto, String comentario) {
        sql("INSERT INTO pruebas VALUES (" + id + ", '" + fecha + "', '" + fecha + "', " + texto(aborto) + ", "
                + texto(comentario) + ", 'Y', " + tipo + ", " + hoja + ")");
    }

    /**
     * The double goes into the SQL through its string form, so 120 is written as 120.0; the id is
     * taken from siguiente before it is incremented.
     */
    public static void medida(int prueba, int tipo, double valor) {
        sql("INSERT INTO medidas VALUES (" + siguiente++ + ", " + valor + ", " + tipo + ", " + prueba + ")");
    }

    /**
     * Uses the same counter as medida, so a measurement followed by a defect take consecutive ids,
     * for example 5 and 6.
     */
    public static void defecto(int prueba, int codigo) {
        sql("INSERT INTO defxprueba VALUES (" + siguiente++ + ", " + codigo + ", " + prueba + ")");
    }

    /** A calibration of equipment 1 by user ana; type 1 is a linearity calibration. */
    public static void calibracion(int id, int tipo, String fecha) {
        // Type 1 stores the discriminator CalibracionLinealidad and any other type stores
        // Calibraciones, which decides the entity class the row loads as; tipo is also the row's
        // tipo_calibracion id.
        sql("INSERT INTO calibraciones VALUES (" + id + ", '" + fecha + "', 1, 2, 3, 4, 5, 6, 1, '"
                + (tipo == 1 ? "CalibracionLinealidad" : "Calibraciones") + "', 1, " + tipo + ", 1)");
    }

    /**
     * Only id and date vary; the seventeen remaining columns are fixed numbers.
     */
    public static void dosPuntos(int id, String fecha) {
        sql("INSERT INTO calibracion_dos_puntos VALUES (" + id + ", '" + fecha
                + "', 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 1, 1, 1)");
    }

    /**
     * Looks only at fields declared by the object's own runtime class, not inherited ones; the
     * cast to T is unchecked, so a wrong type fails with ClassCastException where the caller uses
     * the result.
     */
    @SuppressWarnings("unchecked")
    public static <T> T campo(Object objeto, String nombre) {
        try {
            Field f = objeto.getClass().getDeclaredField(nombre);
            f.setAccessible(true);
            return (T) f.get(objeto);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** Runs accion on the event thread, then waits for the work it queued with invokeLater. */
    public static void enEdt(Runnable accion) {
        try {
            // Must be called off the event thread, because invokeAndWait cannot be called on it.
            SwingUtilities.invokeAndWait(accion);
            // The event queue is first in, first out, so once this empty task has run, anything
            // accion posted with invokeLater has run too, though work posted by that later work
            // may still be pending.
            SwingUtilities.invokeAndWait(() -> { });
        } catch (Exception ex) {
            // Interruption or an exception thrown by accion, including a failed assertion, comes
            // back wrapped, with the original as its cause.
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Approves any file chooser it meets; callers expecting a message dialog pass null, since
     * archivo then goes unused.
     */
    public static Future<String> cerrarDialogo(File archivo) {
        return cerrarDialogo(archivo, true);
    }

    /**
     * Waits for the next modal dialog and closes it: a message is answered and its text returned; a
     * file chooser gets archivo selected and is approved, or cancelled.
     */
    public static Future<String> cerrarDialogo(File archivo, boolean aprobar) {
        // Runs on a pool thread, not the event thread, so it must be started before the click: the
        // click blocks the caller's enEdt until the modal dialog closes, while this task's own
        // enEdt is served by the dialog's event loop.
        return CompletableFuture.supplyAsync(() -> {
            // Polls up to 400 times at 50 ms, about 20 seconds, and returns null if no dialog
            // shows; an interrupt ends polling early, also with null.
            for (int i = 0; i < 400; i++) {
                for (Window w : Window.getWindows()) {
                    // Takes the first showing JDialog in the window list, whichever one it is.
                    if (w instanceof JDialog && w.isShowing()) {
                        // One-element array because the lambda can only capture effectively final
                        // locals; the event thread writes it and this thread reads it after
                        // invokeAndWait returns.
                        String[] mensaje = {""};
                        enEdt(() -> {
                            JOptionPane panel = buscar(w, JOptionPane.class);
                            JFileChooser chooser = buscar(w, JFileChooser.class);
                            if (panel != null) {
                                // Disposing the dialog ends its modal loop and lets the blocked
                                // click return.
                                mensaje[0] = String.valueOf(panel.getMessage());
                                w.dispose();
                            } else {
                                chooser.setSelectedFile(archivo);
                                if (aprobar) {
                                    // approveSelection and cancelSelection close the chooser's
                                    // dialog, so showSaveDialog returns APPROVE_OPTION or
                                    // CANCEL_OPTION; the value returned for a chooser is the empty
                                    // string.
                                    chooser.approveSelection();
                                } else {
                                    chooser.cancelSelection();
                                }
                            }
                        });
                        return mensaje[0];
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException ex) {
                    break;
                }
            }
            return null;
        });
    }

    /**
     * Depth-first, pre-order search that checks raiz itself first and returns the first match, or
     * null when nothing in the tree is of that type.
     */
    public static <T> T buscar(Component raiz, Class<T> tipo) {
        if (tipo.isInstance(raiz)) {
            return tipo.cast(raiz);
        }
        if (raiz instanceof Container) {
            for (Component hijo : ((Container) raiz).getComponents()) {
                T encontrado = buscar(hijo, tipo);
                if (encontrado != null) {
                    return encontrado;
                }
            }
        }
        return null;
    }
}
