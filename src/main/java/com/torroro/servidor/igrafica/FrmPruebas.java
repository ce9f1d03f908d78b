/*
 * Shows test sheets ("Hoja de Pruebas") in a table inside a desktop internal frame and lets the
 * user filter them by one chosen field. The constructor only builds the widgets and sizes the
 * frame; rows appear only after the Aceptar button runs a query. The button handler turns the
 * selected combo entry into a column expression, an operator and a value, then asks
 * PruebasJpaController for rows. It hands them to cargarTabla(List), which replaces the shared
 * modelo. A click on the table reads column 0 of that model, opens FrmPruebasDatos with it and
 * disposes this frame.
 */
package com.torroro.servidor.igrafica;

import com.torroro.servidor.dao.PruebasJpaController;
import com.torroro.servidor.model.Pruebas;
import com.torroro.servidor.utils.CMensajes;
import com.torroro.servidor.utils.CValidaciones;

import java.awt.Dimension;
import java.beans.PropertyVetoException;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

public class FrmPruebas extends javax.swing.JInternalFrame {

    JTable jTable1 = new JTable();
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * Rebuilt by each cargarTabla(List) call and read by the click handler, so it always reflects
     * the last query shown.
     */
    DefaultTableModel modelo;
    private PruebasJpaController cJpaPruebas;
    private Pruebas eJpaPruebas;
    /**
     * Holds the most recent query result; each load overwrites it.
     */
    private List<Object[]> results;
    private static final Logger LOG = Logger.getLogger(FrmPruebas.class.getName());

    public FrmPruebas() {
        // Arguments are title, resizable, closable, maximizable and iconifiable, so the frame can
        // be resized, closed and iconified but not maximized.
        super("Hoja de Pruebas", true, true, false, true);
        
        initComponents();
        // Runs after initComponents so the full-screen size replaces the packed preferred size
        // that pack() set.
        dimension();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPopupMenu1 = new javax.swing.JPopupMenu();
        jScrollPane2 = new javax.swing.JScrollPane();
        tblPruebas = new javax.swing.JTable();
        pnlConsulta = new javax.swing.JPanel();
        // These labels are matched by exact text in the switch of btnAceptarActionPerformed, so
        // renaming one here requires renaming its case too.
        String[] campoStrings = {"Buscar Todos", "Nro de Documento", "Placa", "Nro de Licencia","Nombres", "Apellidos"};
        cmbCampo = new javax.swing.JComboBox(campoStrings);
        txtValor = new javax.swing.JTextField();
        btnAceptar = new javax.swing.JButton();
        btnLimpiar = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();

        setClosable(true);

        // Any single click opens the detail frame; there is no double-click check.
        tblPruebas.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tblPruebasMouseClicked(evt);
            }
        });
        jScrollPane2.setViewportView(tblPruebas);

        pnlConsulta.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createTitledBorder(""), "Crear Consulta", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 51, 204))); // NOI18N

        cmbCampo.setSelectedIndex(0);

        txtValor.setMinimumSize(new java.awt.Dimension(23, 18));
        txtValor.setName("Valor"); // NOI18N
        txtValor.setPreferredSize(new java.awt.Dimension(23, 20));

        btnAceptar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torroro/servidor/images/accept.png"))); // NOI18N
        btnAceptar.setText("Aceptar");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });

        btnLimpiar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torroro/servidor/images/pages.png"))); // NOI18N
        btnLimpiar.setText("Limpiar");
        btnLimpiar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnLimpiarActionPerformed(evt);
            }
        });

        jLabel2.setText("Campo de Consulta");

        jLabel3.setText("Valor");

        GroupLayout pnlConsultaLayout = new GroupLayout(pnlConsulta);
        pnlConsulta.setLayout(pnlConsultaLayout);
        // Fixed 260-pixel gaps on both sides frame a 150-pixel combo, a 170-pixel text field and
        // the two buttons, which share the wider of their two widths.
        pnlConsultaLayout.setHorizontalGroup(
            pnlConsultaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, pnlConsultaLayout.createSequentialGroup()
                .addGap(260, 260, 260)
                .addGroup(pnlConsultaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cmbCampo, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2))
                .addGap(18, 18, 18)
                .addGroup(pnlConsultaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel3)
                    .addComponent(txtValor, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(pnlConsultaLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(btnLimpiar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(btnAceptar))
                .addGap(260, 260, 260))
        );
        pnlConsultaLayout.setVerticalGroup(
            pnlConsultaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlConsultaLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlConsultaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(pnlConsultaLayout.createSequentialGroup()
                        .addGroup(pnlConsultaLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel2)
                            .addComponent(jLabel3))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(pnlConsultaLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(cmbCampo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtValor, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                        .addGap(15, 15, 15))
                    .addGroup(GroupLayout.Alignment.TRAILING, pnlConsultaLayout.createSequentialGroup()
                        .addComponent(btnAceptar)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(btnLimpiar)))
                .addContainerGap(13, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The table and the query panel share one column; the flexible outer gaps of 181 and 182
        // keep that column centered as the frame grows.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap(181, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(pnlConsulta, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jScrollPane2))
                .addContainerGap(182, Short.MAX_VALUE))
        );
        // The table has a fixed height of 292 above the panel, and the flexible gaps of 107 center
        // the pair vertically.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap(107, Short.MAX_VALUE)
                .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 292, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(pnlConsulta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(107, Short.MAX_VALUE))
        );
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Sets the frame size to the whole screen reported by the toolkit; this does not use the
     * maximized state, which the constructor disables.
     */
    private void dimension() {
        Dimension dim = super.getToolkit().getScreenSize();
        setSize(dim);
    }

    /** 
     * Cargar tabla
     * Parametro nullo
     */
    private void cargarTabla() {
        // A new controller is created for each load rather than reused.
        cJpaPruebas = new PruebasJpaController();
        results = cJpaPruebas.findHojaPrueba();
        cargarTabla(results);
    }
/** 
 * Crear Tabla
 * Parametro: Los resultados de la Consulta JPA
 */
    private void cargarTabla(List<Object[]> results) {        
        // A fresh model drops the previous rows and columns; every row array is added by position,
        // so the query must return its values in the order of these eight headers.
        modelo = new DefaultTableModel();
        modelo.addColumn("Serial");
        modelo.addColumn("Placa");
        modelo.addColumn("Propietario");
        modelo.addColumn("FIngreso");
        modelo.addColumn("FExpiración");
        modelo.addColumn("Aprobado");
        modelo.addColumn("Anulado");
        modelo.addColumn("Finalizado");

        // An empty list leaves only the headers; the list must not be null, since the for-each
        // would throw NullPointerException.
        for (Object[] result : results) {
            modelo.addRow(result);
        }
        tblPruebas.setModel(modelo);
    }

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAceptarActionPerformed
        String valor = txtValor.getText();
        String elemento = String.valueOf(cmbCampo.getSelectedItem());
        // The defaults are an empty column and a "like" operator; the exact-match cases below
        // override the operator to "=".
        String campo = "";
        String condicion = "like";
        cJpaPruebas = new PruebasJpaController();
       
        // Switches on the displayed label, so each case must match a campoStrings entry character
        // for character.
        switch (elemento) {
            case "Buscar Todos":
                // Lists everything and returns early, so the typed value is ignored and
                // validarCampos is not checked.
                cargarTabla();
                return;
            case "Nro de Documento":
                 // A document number must be numeric before any other check; for example "12A"
                 // shows a warning and stops with no query.
                 if(!CValidaciones.isNumeric(valor)){
                   CMensajes.mensajeAdvertencia("Para Nro de Documento solo se aceptan números");
                   return;
               }
                // The document number is compared with "=" against the owner column, so only an
                // exact value matches.
                campo = "p.carowner";
                condicion = "=";
                break;
            case "Placa":
                campo = "c.carplate";
               condicion = "=";
                break;               
            case "Nro de Licencia":
                campo = "p.numerolicencia";
                // Appending "%" to a "like" condition gives a prefix match; typing "GAR" sends
                // "GAR%" and finds licenses that start with "GAR". Only the local string changes,
                // and the text field keeps what was typed.
                valor = valor + "%";
                break;  
            case "Nombres":
                campo = "p.nombres";
                valor = valor + "%";
                break;
            case "Apellidos":
                campo = "p.apellidos";
                valor = valor + "%";
                break;                 
        }
        // Panel validation runs after the switch, so a failed check returns before the controller
        // is queried and the table keeps its previous rows.
        if (!CValidaciones.validarCampos(pnlConsulta)) {
            return;
        }
        // The column expression uses the aliases p and c, and is passed to the controller with the
        // value and operator chosen above.
        results = cJpaPruebas.findHojasPrueba_porParametroCed(campo,valor,condicion);
        cargarTabla(results);              
    }//GEN-LAST:event_btnAceptarActionPerformed

    private void btnLimpiarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnLimpiarActionPerformed
        // Only the inputs are reset; the rows already in the table stay until the next search.
        txtValor.setText("");
        cmbCampo.setSelectedIndex(0);
    }//GEN-LAST:event_btnLimpiarActionPerformed

    private void tblPruebasMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tblPruebasMouseClicked
        // rowAtPoint returns -1 when the click is not over a row, for instance on an empty table.
        int fila = tblPruebas.rowAtPoint(evt.getPoint());
        // Column 0 is "Serial", so the click always reads the serial no matter which cell was
        // clicked, and this index is never negative.
        int columna = 0;
        // Stays 0 when no row was hit or the serial does not parse, and the detail frame is still
        // opened with 0 in those cases.
        int resultado = 0;
        
        if (fila > -1 && columna > -1) {
            try {
                // Converts the cell through its text form, so a value such as "15" becomes 15; any
                // non-numeric text raises NumberFormatException and is only logged.
                resultado = Integer.parseInt(String.valueOf(modelo.getValueAt(fila, columna)));
            } catch (NumberFormatException ex) {
                LOG.severe(ex.getMessage());
                System.out.println("Error en cargue de modelo");
            }
        }
        try{
            // This frame is passed to the detail frame, which keeps a handle to it after it is
            // disposed below.
            FrmPruebasDatos eda = new FrmPruebasDatos(resultado, 0,this);
            // The detail frame is placed in the desktop pane held by Principal.desktop.
            Principal.desktop.add(eda);
            eda.toFront();
            // setMaximum can throw PropertyVetoException; the catch below logs it and skips the
            // remaining steps, so this frame stays open.
            eda.setMaximum(true);
            eda.setVisible(true);
            
            // The list frame is closed only after the detail frame has been added and shown.
            this.dispose();
            this.setVisible(false);
        }catch (PropertyVetoException ex) {
                LOG.severe(ex.getMessage());
                System.out.println("No ingreso a Hoja de Pruebas");
            }
    }//GEN-LAST:event_tblPruebasMouseClicked

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnLimpiar;
    private javax.swing.JComboBox cmbCampo;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPopupMenu jPopupMenu1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JPanel pnlConsulta;
    private javax.swing.JTable tblPruebas;
    private javax.swing.JTextField txtValor;
    // End of variables declaration//GEN-END:variables
}
