/*
 * Shows one sheet in an internal frame. The constructor builds the labels and a six-column table,
 * then loads the sheet by number through PruebasJpaController and fills the labels and one row per
 * test. initComponents must run before cargarHoja, because cargarHoja writes into modelo and into
 * the labels that initComponents creates.
 */
package com.torroro.servidor.igrafica;

import com.torroro.servidor.dao.PruebasJpaController;
import com.torroro.servidor.model.HojaPruebas;
import com.torroro.servidor.model.Propietarios;
import com.torroro.servidor.model.Pruebas;
import java.text.SimpleDateFormat;
import javax.swing.JInternalFrame;
import javax.swing.table.DefaultTableModel;

/**
 * Detail of one test sheet: its plate, its owner and one row per test. A number that matches no
 * sheet opens with an empty table.
 */
public class FrmPruebasDatos extends JInternalFrame {

    /**
     * Backs tblPruebas; rows are only added, once, by cargarHoja.
     */
    private DefaultTableModel modelo;

    public FrmPruebasDatos(int idHojaPruebas, int opcion, JInternalFrame padre) {
        // The four true flags make the frame resizable, closable, maximizable and iconifiable.
        super("Hoja de Pruebas " + idHojaPruebas, true, true, true, true);
        initComponents();
        cargarHoja(new PruebasJpaController().findHojaPruebas(idHojaPruebas));
    }

    private void initComponents() {
        lblPlaca = new javax.swing.JLabel();
        lblPropietario = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tblPruebas = new javax.swing.JTable();

        modelo = new DefaultTableModel();
        modelo.addColumn("Nro Prueba");
        modelo.addColumn("Tipo");
        modelo.addColumn("Fecha");
        modelo.addColumn("Aprobada");
        modelo.addColumn("Fecha Aborto");
        modelo.addColumn("Causa Aborto");
        tblPruebas.setModel(modelo);
        jScrollPane1.setViewportView(tblPruebas);

        javax.swing.JPanel pnlHoja = new javax.swing.JPanel(new java.awt.GridLayout(2, 1));
        pnlHoja.add(lblPlaca);
        pnlHoja.add(lblPropietario);
        getContentPane().add(pnlHoja, java.awt.BorderLayout.NORTH);
        getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);
        pack();
    }

    private void cargarHoja(HojaPruebas hoja) {
        // When no sheet is found, the labels stay empty as well as the table.
        if (hoja == null) {
            return;
        }
        Propietarios propietario = hoja.getPropietarios();
        lblPlaca.setText("Placa: " + hoja.getVehiculos().getCarplate());
        // The names are joined in Java, so a missing first or last name shows as the text null.
        lblPropietario.setText("Propietario: " + propietario.getNombres() + " " + propietario.getApellidos());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        for (Pruebas p : hoja.getPruebasCollection()) {
            // The Tipo column shows the numeric testtype code. Unset dates become empty cells and
            // the others go through sdf, so a test at 9:05 shows 09:05:00 after its date.
            modelo.addRow(new Object[]{p.getIdPruebas(), p.getTipoPrueba().getTesttype(),
                p.getFechaPrueba() != null ? sdf.format(p.getFechaPrueba()) : "",
                p.getAprobada(), p.getFechaAborto() != null ? sdf.format(p.getFechaAborto()) : "",
                p.getComentarioAborto()});
        }
    }

    private javax.swing.JLabel lblPlaca;
    private javax.swing.JLabel lblPropietario;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tblPruebas;
}
