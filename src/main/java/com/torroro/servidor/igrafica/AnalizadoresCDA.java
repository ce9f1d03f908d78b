/*
 * Builds an internal window that lists emission-test records for a date range in four tabbed
 * tables: gas tests, calibration checks, aborted gas tests and sound tests. While the window is
 * built, three of the tables are filled once through the JPA controllers, using the moment of
 * construction as both range bounds. The Mostrar button rereads the two date pickers and rebuilds
 * every table model as one task on the event-dispatch thread, moving a progress bar from 1 to 5.
 * The gas table's columns depend on the Diesel/Gasolina choice: 22 shared columns from
 * iniciarModelo3 plus 20 gasoline or 22 diesel columns, filled from measurement and defect codes.
 * The Guardar button passes all four tables to GenericExportExcel.
 */
package com.torroro.servidor.igrafica;

import com.torroro.servidor.dao.CalibracionesJpaController;
import com.torroro.servidor.dao.PruebasJpaController;
import com.torroro.servidor.model.Calibraciones;
import com.torroro.servidor.model.Defxprueba;
import com.torroro.servidor.model.HojaPruebas;
import com.torroro.servidor.model.Medidas;
import com.torroro.servidor.model.Propietarios;
import com.torroro.servidor.model.Pruebas;
import com.torroro.servidor.model.Vehiculos;
import com.torroro.servidor.utils.GenericExportExcel;
import com.torroro.servidor.utils.JTitlePanel;

import java.awt.Dimension;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.table.DefaultTableModel;

/**
 * Each tab's model is replaced by a new DefaultTableModel on every refresh rather than cleared,
 * and the table is pointed at the new one, so a reference kept to an earlier model no longer
 * reflects what is shown.
 */
public final class AnalizadoresCDA extends javax.swing.JInternalFrame {

    /**
     * Model behind tblVerificaciones: 9 columns when built in initComponents, 12 after a refresh.
     */
    private DefaultTableModel modelo;
    /**
     * Model behind tblPruebasAbortadas, with 4 columns in both the initial fill and the refresh.
     */
    private DefaultTableModel modelo2;
    /**
     * Model behind tblPruebaGases; its column count must equal the row array size used in the
     * refresh, 42 for gasoline or 44 for diesel.
     */
    private DefaultTableModel modelo3;
    /**
     * Model behind tblPruebaSonora: 5 columns, while the rows written to it carry 6 slots.
     */
    private DefaultTableModel modelo4;
    
    private Object calendarPanel;   
    
    JTitlePanel componentTitlePanel;
    JPanel componentPanel;
    
    JFileChooser fc;
    
      /**
       * Lower and upper bounds passed to every controller query. Both start at the time the window
       * is constructed and are reassigned from the two pickers before each query in a refresh.
       */
      Date finicial = new Date();
    Date ffinal = new Date();
        
    /**
     * Order matters: modelo3 must exist before initComponents hands it to tblPruebaGases, the
     * radio buttons can only be grouped after initComponents creates them, and dimension runs
     * after pack so the screen-based size is not replaced by the packed size.
     */
    public AnalizadoresCDA() {
        // Arguments are title, resizable, closable, not maximizable, iconifiable.
        super("Medidas Calibración", true, true, false, true);

        iniciarModelo3();
        initComponents();
        configurarRadioButtons();

        dimension();
    }

    /**
     * Besides creating and laying out the widgets, this runs the first three database queries, so
     * the verification, aborted and sound tabs open already filled; the gas tab starts with only
     * its 22 shared headers and no rows.
     */
    private void initComponents(){
        buttonGroup3 = new javax.swing.ButtonGroup();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jXDatePicker1 = new org.jdesktop.swingx.JXDatePicker();
        // Only the first picker gets the day/month/year display format; the second keeps the
        // picker's default format.
        jXDatePicker1.setFormats(new SimpleDateFormat("dd/MM/yyyy"));
        jXDatePicker2 = new org.jdesktop.swingx.JXDatePicker();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jRadioButtonDiesel = new javax.swing.JRadioButton();
        jRadioButtonGasolina = new javax.swing.JRadioButton();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jScrollPane4 = new javax.swing.JScrollPane();
        tblPruebaGases = new javax.swing.JTable();
        jScrollPane2 = new javax.swing.JScrollPane();
        tblVerificaciones = new javax.swing.JTable();
        jScrollPane3 = new javax.swing.JScrollPane();
        tblPruebasAbortadas = new javax.swing.JTable();
        jScrollPane5 = new javax.swing.JScrollPane();
        tblPruebaSonora = new javax.swing.JTable();
         progreso = new javax.swing.JProgressBar();

          setClosable(true);
        setMaximumSize(getToolkit().getScreenSize());
        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torroro/Icon/16x16/page_down.png"))); // NOI18N
        jButton1.setText("Mostrar");
        // Mostrar starts the refresh in jButton1ActionPerformed; Guardar below starts the export.
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torroro/Icon/16x16/save.png"))); // NOI18N
        jButton2.setText("Guardar");
        jButton2.setName("Prueba de Gases"); // NOI18N
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jLabel5.setText("Fecha Inicial");

        jLabel6.setText("Fecha Final");

        jRadioButtonDiesel.setText("Diesel");
        jRadioButtonDiesel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonDieselActionPerformed(evt);
            }
        });

        // No listener is needed on Gasolina: the refresh reads isSelected on both buttons when it
        // runs, so a change of fuel type applies on the next Mostrar.
        jRadioButtonGasolina.setText("Gasolina");
        jTabbedPane1.setMaximumSize(getToolkit().getScreenSize());

        jTabbedPane1.setName(""); // NOI18N
        jTabbedPane1.setPreferredSize(new java.awt.Dimension(600, 400));

        // The gas tab always shows both scroll bars; with auto-resize turned off below, its 42 or
        // 44 columns keep their widths and scroll sideways instead of being squeezed into the tab
        // width.
        jScrollPane4.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        jScrollPane4.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        jScrollPane4.setMaximumSize(getToolkit().getScreenSize());
        jScrollPane4.setName("Prueba de Gases"); // NOI18N

        tblPruebaGases.setModel(modelo3);
        tblPruebaGases.setName("Pruebas de Gases"); // NOI18N
        jScrollPane4.setViewportView(tblPruebaGases);
        tblPruebaGases.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        jTabbedPane1.addTab("Informacion De Pruebas de Gases", jScrollPane4);

        jScrollPane2.setMaximumSize(getToolkit().getScreenSize());

        CalibracionesJpaController mcal = new CalibracionesJpaController();
        modelo = new DefaultTableModel();
        // First calibration query, with both bounds equal to the construction time. Unlike the
        // refresh, it keeps every calibration type and fills 9 columns, leaving out user, type and
        // status.
        List<Calibraciones> results = mcal.findCalibracionesByFecha(finicial, ffinal);
        modelo.addColumn("Serial");
        modelo.addColumn("PEF");
        modelo.addColumn("Fecha");
        modelo.addColumn("HC Bajo");
        modelo.addColumn("CO Bajo");
        modelo.addColumn("CO2 Bajo");
        modelo.addColumn("HC Medio");
        modelo.addColumn("CO Medio");
        modelo.addColumn("CO2 Medio");
        // Each row takes the serial and PEF of the linked equipment, the date as yyyy/MM/dd text,
        // then valor1 to valor6 under the low and medium HC, CO and CO2 headers in that order.
        for (int i = 0; i < results.size(); i++) {
            Object fila[] = new Object[9];
            fila[0] = results.get(i).getEquipo().getSerial();
            fila[1] = results.get(i).getEquipo().getPef();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            fila[2] = sdf.format(results.get(i).getFecha());
            fila[3] = results.get(i).getValor1();
            fila[4] = results.get(i).getValor2();
            fila[5] = results.get(i).getValor3();
            fila[6] = results.get(i).getValor4();
            fila[7] = results.get(i).getValor5();
            fila[8] = results.get(i).getValor6();
            modelo.addRow(fila);
        }
        tblVerificaciones.setModel(modelo);
        tblVerificaciones.setName("Verificaciones"); // NOI18N
        jScrollPane2.setViewportView(tblVerificaciones);

        jTabbedPane1.addTab("informacion de Verificaciones", jScrollPane2);

        jScrollPane3.setMaximumSize(getToolkit().getScreenSize());

        PruebasJpaController mprue = new PruebasJpaController();
        modelo2 = new DefaultTableModel();
        // Aborted gas tests for the same range. Here the id is stored as text and both dates are
        // formatted as yyyy/MM/dd; the slots are filled out of order, 3 before 2, but each lands
        // under its header.
        List<Pruebas> results2 = mprue.findPruebasGasesAbortadas(finicial, ffinal);

        modelo2.addColumn("Nro Prueba");
        modelo2.addColumn("Hora y Fecha Prueba");
        modelo2.addColumn("Motivo aborto");
        modelo2.addColumn("Hora y Fecha Aborto");
        for (int i = 0; i < results2.size(); i++) {
            Object fila[] = new Object[4];
            fila[0] = String.valueOf(results2.get(i).getIdPruebas());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            fila[1] = sdf.format(results2.get(i).getFechaPrueba());
            fila[3] = sdf.format(results2.get(i).getFechaAborto());
            fila[2] = results2.get(i).getComentarioAborto();
            modelo2.addRow(fila);
        }
        tblPruebasAbortadas.setModel(modelo2);
        tblPruebasAbortadas.setName("Pruebas Abortadas"); // NOI18N
        jScrollPane3.setViewportView(tblPruebasAbortadas);

        jTabbedPane1.addTab("Informacion de Pruebas Abortadas", jScrollPane3);

        jScrollPane5.setMaximumSize(getToolkit().getScreenSize());

        modelo4 = new DefaultTableModel();
        // Initial sound-test rows leave the measurement column blank; only the refresh fills it
        // from each test's measurements. The sixth slot has no matching column.
        List<Pruebas> results3 = mprue.findPruebas_pruebaRuido(finicial, ffinal);
        modelo4.addColumn("Nro Prueba");
        modelo4.addColumn("Hora y Fecha Prueba");
        modelo4.addColumn("Motivo aborto");
        modelo4.addColumn("Hora y Fecha Aborto");
        modelo4.addColumn("PSonora Exosto");
        for (int i = 0; i < results3.size(); i++) {
            Object fila[] = new Object[6];
            fila[0] = String.valueOf(results3.get(i).getIdPruebas());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            fila[1] = sdf.format(results3.get(i).getFechaPrueba());
            // A missing comment or abort date is shown as a single space, as the refresh does.
            fila[2] = results3.get(i).getComentarioAborto() != null ? results3.get(i).getComentarioAborto() : " ";
            fila[3] = results3.get(i).getFechaAborto() != null ? sdf.format(results3.get(i).getFechaAborto()) : " ";
            fila[4] = "";
            fila[5] = "";
            modelo4.addRow(fila);
        }

        tblPruebaSonora.setModel(modelo4);
        tblPruebaSonora.setName("Pruebas Sonoras"); // NOI18N
        jScrollPane5.setViewportView(tblPruebaSonora);

        jTabbedPane1.addTab("Informacion Pruebas Sonoras", jScrollPane5);

        // Five steps, one for each stage of the refresh, so the bar shows full once the sound
        // table has been rebuilt.
        progreso.setMaximum(5);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally: a 30-pixel left margin, then one row holding the radio pair stacked over
        // the first date label and picker, the second label and picker, and both buttons; below it
        // the progress bar and the tab pane stretch to a 30-pixel right margin.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(30, 30, 30)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jLabel5)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jXDatePicker1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jRadioButtonDiesel)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jRadioButtonGasolina)))
                        .addGap(18, 18, 18)
                        .addComponent(jLabel6)
                        .addGap(18, 18, 18)
                        .addComponent(jXDatePicker2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jButton1)
                        .addGap(18, 18, 18)
                        .addComponent(jButton2)
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(progreso, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jTabbedPane1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(30, 30, 30))))
        );
        // Vertically: radios first, then the date row with both buttons, the progress bar, and the
        // tab pane, which has a preferred height of 418 and takes any extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(45, 45, 45)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jRadioButtonDiesel)
                    .addComponent(jRadioButtonGasolina))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jXDatePicker1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jXDatePicker2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel5)
                    .addComponent(jLabel6)
                    .addComponent(jButton1)
                    .addComponent(jButton2))
                .addGap(7, 7, 7)
                .addComponent(progreso, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTabbedPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE)
                .addContainerGap(29, Short.MAX_VALUE))
        );

        pack();
    }

    /**
     * Sizes the frame from the screen: width minus 1 percent in integer arithmetic, height minus
     * 97 pixels. Example: a 1920x1080 screen gives 1920 - 19 = 1901 by 1080 - 97 = 983.
     */
    private void dimension() {

        Dimension dim = super.getToolkit().getScreenSize();
        setSize((int) dim.getWidth() - (((int) dim.getWidth() * 1) / 100),
                (int) dim.getHeight() - 97);
    }

    /**
     * Rebuilds all four tabs for the chosen range.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {

        // Both pickers must hold a date; otherwise only a dialog is shown and no table changes.
        // The rebuild is queued with invokeLater, so it runs on the event-dispatch thread after
        // this handler returns, with the bar already at 1.
        if ((jXDatePicker1.getDate()!=null)&&(jXDatePicker2.getDate()!=null)) {
            progreso.setValue(1);
            SwingUtilities.invokeLater(new Runnable() {

                public void run() {
                  
                    CalibracionesJpaController mcal = new CalibracionesJpaController();
                    
                    // finicial and ffinal are reloaded from the pickers before each query, so
                    // every tab uses the range shown when the queued task runs.
                    modelo = new DefaultTableModel();
                    finicial = jXDatePicker1.getDate();
                    ffinal = jXDatePicker2.getDate();
                   
                    List<Calibraciones> results = mcal.findCalibracionesByFecha(finicial, ffinal);
                    modelo.addColumn("Serial");
                    modelo.addColumn("PEF");
                    modelo.addColumn("Fecha");
                    modelo.addColumn("HC Bajo");
                    modelo.addColumn("CO Bajo");
                    modelo.addColumn("CO2 Bajo");
                    modelo.addColumn("HC Medio");
                    modelo.addColumn("CO Medio");
                    modelo.addColumn("CO2 Medio");
                    modelo.addColumn("Responsable");
                    modelo.addColumn("Tipo Calibracion");
                    modelo.addColumn("Estado");

                    // Only calibrations whose type id is 2 become rows; the rest are read but
                    // dropped. Each row adds the user name, the type name, and APROBADA or NO
                    // APROBADA from isAprobada.
                    for (Calibraciones result : results) {
                        if (result.getTipoCalibracion().getIdTipoCalibracion() == 2) {
                            Object fila[] = new Object[12];
                            fila[0] = result.getEquipo().getSerial();
                            fila[1] = result.getEquipo().getPef();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                            fila[2] = sdf.format(result.getFecha());
                            fila[3] = result.getValor1();
                            fila[4] = result.getValor2();
                            fila[5] = result.getValor3();
                            fila[6] = result.getValor4();
                            fila[7] = result.getValor5();
                            fila[8] = result.getValor6();
                            fila[9] = result.getUsuario().getNombreusuario();
                            fila[10] = result.getTipoCalibracion().getTipoCalibracion();
                            fila[11] = result.isAprobada() ? "APROBADA" : "NO APROBADA";
                            modelo.addRow(fila);
                        }
                    }
                    tblVerificaciones.setModel(modelo);                    
                    jScrollPane2.setViewportView(tblVerificaciones);

                    progreso.setValue(2);

                    // One controller instance serves the aborted, gas-sheet and sound queries that
                    // follow.
                    PruebasJpaController mprue = new PruebasJpaController();
                    modelo2 = new DefaultTableModel();
                    finicial = jXDatePicker1.getDate();
                    ffinal = jXDatePicker2.getDate();

                    List<Pruebas> results2 = mprue.findPruebasGasesAbortadas(finicial, ffinal);
                    modelo2.addColumn("Nro Prueba");
                    modelo2.addColumn("Hora y Fecha Prueba");
                    modelo2.addColumn("Motivo aborto");
                    modelo2.addColumn("Hora y Fecha Aborto");

                    // Unlike the initial fill, the id keeps its numeric value and the abort date
                    // is stored as the raw Date, or an empty string when absent, so the cell shows
                    // the object's own text instead of yyyy/MM/dd.
                    for (int i = 0; i < results2.size(); i++) {
                        Object fila[] = new Object[4];
                        fila[0] = results2.get(i).getIdPruebas();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                        fila[1] = sdf.format(results2.get(i).getFechaPrueba());
                        fila[2] = results2.get(i).getComentarioAborto();
                        if (results2.get(i).getFechaAborto() != null) {
                            fila[3] = results2.get(i).getFechaAborto();
                        } else {
                            fila[3] = "";
                        }
                        modelo2.addRow(fila);
                    }
                    tblPruebasAbortadas.setModel(modelo2);
                    jScrollPane3.setViewportView(tblPruebasAbortadas);

                    // Gas-test stage: the sheets come from the query matching the fuel choice, and
                    // their tests are decoded into modelo3.
                    progreso.setValue(3);
                    finicial = jXDatePicker1.getDate();
                    ffinal = jXDatePicker2.getDate();
                    List<Pruebas> listaPruebas;
                    Object fila2[];

                    // Date-and-time format for the gas tab's start and end columns.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                    List<HojaPruebas> listaHojaPruebasPorFecha;
                    
                    // The radio choice picks both the query and the row width: Diesel reads the
                    // diesel sheets into 44-slot rows, otherwise the non-diesel sheets into
                    // 42-slot rows. These sizes equal the 22 shared columns plus the 22 diesel or
                    // 20 gasoline columns added below.
                    if (jRadioButtonDiesel.isSelected()) {
                        
                        listaHojaPruebasPorFecha = mprue.listaHojaPruebasDieselPorFecha(finicial, ffinal);
                        fila2 = new Object[44];
                        
                    } else {
                       
                        listaHojaPruebasPorFecha = mprue.listaHojaPruebasNoDieselPorFecha(finicial, ffinal);
                        fila2 = new Object[42];
                    }

                    progreso.setValue(4);

                   
                    // Resets modelo3 to the 22 shared columns before the fuel-specific headers are
                    // appended, so repeated refreshes do not pile columns onto the old model.
                    iniciarModelo3();

                    // Gasoline headers take indices 22 to 41; their order must match the slot
                    // numbers written in the gasoline decoding block.
                    if (jRadioButtonGasolina.isSelected()) {
                        modelo3.addColumn("T MOTOR");
                        modelo3.addColumn("RPM RALENTI");
                        modelo3.addColumn("HC RALENTI");
                        modelo3.addColumn("CO RALENTI");
                        modelo3.addColumn("CO2 RALENTI");
                        modelo3.addColumn("O2 RALENTI");
                        modelo3.addColumn("RPM CRUCERO");
                        modelo3.addColumn("HC CRUCERO");
                        modelo3.addColumn("CO CRUCERO");
                        modelo3.addColumn("CO2 CRUCERO");
                        modelo3.addColumn("O2 CRUCERO");

                        modelo3.addColumn("FUGAS TUBO ESCAPE");
                        modelo3.addColumn("FUGAS SILENCIADOR");
                        modelo3.addColumn("PRESENCIA TAPAS COMBUSTIBLE");
                        modelo3.addColumn("PRESENCIA TAPA ACEITE");
                        modelo3.addColumn("SALIDAS ADICIONALES");
                        modelo3.addColumn("HUMO NEGRO AZUL");
                        modelo3.addColumn("INCUMPLIMIENTO NIVELES");
                        modelo3.addColumn("DILUCION");
                        modelo3.addColumn("RESULTADO DE LA PRUEBA");
                    } else {
                        // Diesel headers take indices 22 to 43, in the order used by the diesel
                        // decoding block.
                        modelo3.addColumn("MODIFICACIONES AL MOTOR");
                        modelo3.addColumn("VELOCIDAD RALENTI");
                        modelo3.addColumn("DIAMETRO");
                        modelo3.addColumn("VELOCIDAD GOBERNADA");
                        modelo3.addColumn("TEMP MOTOR");
                        modelo3.addColumn("CICLO PRELIMINAR");
                        modelo3.addColumn("PRIMER CICLO");
                        modelo3.addColumn("SEGUNDO CICLO");
                        modelo3.addColumn("TERCER CICLO");
                        modelo3.addColumn("PROMEDIO CICLOS");
                        modelo3.addColumn("FUGAS TUBO ESCAPE");
                        modelo3.addColumn("FUGAS SILENCIADOR");
                        modelo3.addColumn("AUSENCIA TAPA COMBUSTIBLE");
                        modelo3.addColumn("AUSENCIA TAPA ACEITE");
                        modelo3.addColumn("SALIDAS ADICIONALES");
                        modelo3.addColumn("HUMO BLANCO O AZUL");
                        modelo3.addColumn("OBSTACULOS ACELERADOR");
                        modelo3.addColumn("GOBERNADOR NO LIMITA");
                        modelo3.addColumn("VELOCIDAD NO ALCANZADA");
                        modelo3.addColumn("MAL FUNCIONAMIENTO MOTOR");
                        modelo3.addColumn("INCUMPLIMIENTO NIVELES");
                        modelo3.addColumn("RESULTADO DE LA PRUEBA");
                    }

                    Iterator<Medidas> medidasIterator;
                    Iterator<Defxprueba> defxpruebaIterator;
                    Iterator<Pruebas> pruebasIterator;
                    // Walks every sheet and each of its tests; only tests of type 8 produce a row.
                    // numeroTipoGasolina is read once per sheet and, together with the radio
                    // choice, decides which decoding block runs for each of that sheet's tests.
                    Iterator<HojaPruebas> hojasPruebasIterator = listaHojaPruebasPorFecha.iterator();
                    int numeroTipoGasolina;
                    while (hojasPruebasIterator.hasNext()) {
                        HojaPruebas hp = hojasPruebasIterator.next();
                        try {
                            numeroTipoGasolina = hp.getVehiculos().getTiposGasolina().getFueltype();
                        } catch (Exception exc) {
                            System.out.println("Swallow exception");
                            continue;
                        }
                        pruebasIterator = hp.getPruebasCollection().iterator();
                        while (pruebasIterator.hasNext()) {
                            Pruebas p = pruebasIterator.next();
                            // Any exception while building this test's row is printed and the row
                            // is dropped, because addRow is the last step inside the try; the loop
                            // then goes on to the next test.
                            try {
                                if (p.getTipoPrueba().getTesttype() == 8) {    // TipoPrubas de Gases 
                                    // fila2 is reused for every row: addRow copies its values into
                                    // a new row vector, and slots 0 to 41 are written again below
                                    // for each test. The start and end columns both get the
                                    // formatted test date; the abort date is stored unformatted.
                                    fila2[0] = p.getIdPruebas();
                                    fila2[1] = sdf.format(p.getFechaPrueba());
                                    fila2[2] = sdf.format(p.getFechaPrueba());
                                    fila2[3] = p.getFechaAborto();
                                    fila2[4] = p.getComentarioAborto();

                                    /**
                                     * **************Datos del
                                     * propietario**************
                                     */
                                    Propietarios propietario = hp.getPropietarios();
                                    // Owner columns: full name joined with a space, document type,
                                    // document number, address, phone and city name. A null owner
                                    // or city throws, and the catch below drops the row.
                                    fila2[5] = propietario.getNombres() + " " + propietario.getApellidos();
                                    fila2[6] = propietario.getTipoIdentificacion();
                                    fila2[7] = propietario.getCarowner();
                                    fila2[8] = propietario.getDireccion();
                                    fila2[9] = propietario.getNumerotelefono();
                                    fila2[10] = propietario.getCiudadades().getNombreciudad();
                                    /**
                                     * *************Datos del
                                     * Vehiculo*****************
                                     */
                                    Vehiculos vehiculo = hp.getVehiculos();
                                    // Vehicle columns 11 to 21: make, line, model year, plate,
                                    // displacement, class, service, engine number, VIN, licence
                                    // number and mileage.
                                    fila2[11] = vehiculo.getMarcas().getNombremarca();
                                    fila2[12] = vehiculo.getLineasVehiculos().getCrlname();
                                    fila2[13] = vehiculo.getModelo();
                                    fila2[14] = vehiculo.getCarplate();
                                    fila2[15] = vehiculo.getCilindraje();
                                    fila2[16] = vehiculo.getClasesVehiculo().getNombreclase();
                                    fila2[17] = vehiculo.getServicios().getNombreservicio();
                                    fila2[18] = vehiculo.getNumeromotor();
                                    fila2[19] = vehiculo.getVin();
                                    fila2[20] = vehiculo.getNumerolicencia();
                                    fila2[21] = vehiculo.getKilometraje();

                                    //Inicializa las columnas para que se muestren vacias si no hay datos.
                                    fila2[22] = "----";    //T-Motor [C]    
                                    fila2[23] = "----";    //Rpm Ralenti
                                    fila2[24] = "----";    // Hc Ralenti
                                    fila2[25] = "----";    // Co Ralenti
                                    fila2[26] = "----";    // Co2 Ralenti
                                    fila2[27] = "----";    // O2 Ralenti
                                    fila2[28] = "----";    // Rpm crucero
                                    fila2[29] = "----";    // Hc crucero
                                    fila2[30] = "----";    // Co crucero
                                    fila2[31] = "----";    // co2 crucero
                                    fila2[32] = "----";    // o2 crucero
                                    fila2[33] = "----";    // fugas tubo escape
                                    fila2[34] = "----";    //fugas silenciador
                                    fila2[35] = "----";   // presencia tapas
                                    fila2[36] = "----";   // presencia tapa aceite
                                    fila2[37] = "----";   //salidas adicionales
                                    fila2[38] = "----";   // humo negro/azul
                                    fila2[39] = "----";   //incumplimiento niveles
                                    fila2[40] = "----";  // dilucion
                                    fila2[41] = "----";  // resultado prueba

                                    //decodificando los datos FOR_gasolina
                                    if ((numeroTipoGasolina == 1 || numeroTipoGasolina == 2 || numeroTipoGasolina == 4) && jRadioButtonGasolina.isSelected()) {

                                        medidasIterator = p.getMedidasList().iterator();
                                        Medidas m;
                                        int i;
                                        while (medidasIterator.hasNext()) {
                                            m = medidasIterator.next();
                                            //Tipo medida
                                            i = m.getTiposMedida().getMeasuretype();
                                            switch (i) {
                                                case 8001:
                                                    fila2[24] = m.getValormedida();   //HC RALENTI
                                                    break;
                                                case 8002:
                                                    fila2[25] = m.getValormedida();   //CO RALENTI
                                                    break;
                                                case 8003:
                                                    fila2[26] = m.getValormedida();   //CO2 RALENTI
                                                    break;
                                                case 8004:
                                                    fila2[27] = m.getValormedida();   //O2 RALENTI
                                                    break;
                                                case 8005:
                                                    fila2[23] = m.getValormedida();   //RPM RALENTI
                                                    break;
                                                case 8006:
                                                    fila2[22] = m.getValormedida();   //T MOTOR
                                                    break;
                                                case 8007:
                                                    fila2[29] = m.getValormedida();   //HC CRUCERO
                                                    break;
                                                case 8008:
                                                    fila2[30] = m.getValormedida();   //CO CRUCERO
                                                    break;
                                                case 8009:
                                                    fila2[31] = m.getValormedida();   //CO2 CRUCERO
                                                    break;
                                                case 8010:
                                                    fila2[32] = m.getValormedida();   //O2 CRUCERO
                                                    break;
                                                case 8011:
                                                    fila2[28] = m.getValormedida();   //RPM CRUCERO
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }

                                        //Defectos GASOLINA
                                        defxpruebaIterator = p.getDefectos().iterator();
                                        Defxprueba dxp;
                                        while (defxpruebaIterator.hasNext()) {
                                            dxp = defxpruebaIterator.next();
                                            //Es el numero del defecto equivalente a un cod interno
                                            i = dxp.getDefectos().getCardefault();
                                            switch (i) {
                                                case 84000:
                                                    fila2[35] = "X"; // presencia tapas combustible
                                                    break;
                                                case 84001:
                                                    fila2[36] = "X"; // presencia tapa aceite
                                                    break;
                                                case 84002:
                                                    fila2[33] = "X"; // fugas tubo escape
                                                    fila2[34] = "X"; // fugas silenciador
                                                    break;
                                                case 84003:
                                                    fila2[37] = "X"; // salidas adicionales
                                                    break;
                                                case 84004:
                                                    fila2[38] = "X"; // humo negro o azul
                                                    break;
                                                case 84018:
                                                    fila2[39] = "X"; // incumplimiento niveles
                                                    break;
                                            }
                                        }

                                        // DILUCION always shows three dashes. For the result the
                                        // flag is trimmed and compared ignoring case: Y gives
                                        // Aprobada, N gives Reprobada, and any other value keeps
                                        // the four-dash placeholder.
                                        fila2[40] = "---";
                                        //resultado de la prueba
                                        if (p.getAprobada().trim().equalsIgnoreCase("Y")) {
                                            fila2[41] = "Aprobada";
                                        } else if (p.getAprobada().trim().equalsIgnoreCase("N")) {
                                            fila2[41] = "Reprobada";
                                        }
                                    }
                                    // Diesel decoding runs only for fuel type 3 with Diesel
                                    // selected, which also means fila2 has 44 slots here. Slot 42
                                    // has to be reset because the shared placeholders stop at 41;
                                    // slot 22 becomes two dashes and slot 24 takes the vehicle's
                                    // diameter.
                                    if (numeroTipoGasolina == 3 && jRadioButtonDiesel.isSelected()) {
                                        fila2[42] = "----";
                                        fila2[22] = "--";
                                        fila2[24] = vehiculo.getDiametro();
                                        medidasIterator = p.getMedidasList().iterator();
                                        int i;
                                        Medidas m;
                                        while (medidasIterator.hasNext()) {
                                            m = medidasIterator.next();
                                            //Tipo medida
                                            i = m.getTiposMedida().getMeasuretype();
                                            // Measurement codes fill the cycle, temperature and
                                            // speed columns; as in the gasoline block, the last
                                            // measurement with a given code wins. Example: 8017
                                            // fills slot 31, PROMEDIO CICLOS.
                                            switch (i) {
                                                case 8013:
                                                    fila2[28] = m.getValormedida();   //PRIMER CICLO
                                                    break;
                                                case 8014:
                                                    fila2[29] = m.getValormedida();   //SEGUNDO CICLO
                                                    break;
                                                case 8015:
                                                    fila2[30] = m.getValormedida();   //TERCER CICLO
                                                    break;
                                                case 8017:
                                                    fila2[31] = m.getValormedida();   //PROMEDIO CICLOS
                                                    break;
                                                case 8033:
                                                    fila2[27] = m.getValormedida();   //CICLO PRELIMINAR
                                                    break;
                                                case 8034:
                                                    fila2[26] = m.getValormedida();   //TEMP MOTOR
                                                    break;
                                                case 8035:
                                                    fila2[23] = m.getValormedida();   //VELOCIDAD RALENTI
                                                    break;
                                                case 8036:
                                                    fila2[25] = m.getValormedida();   //VELOCIDAD GOBERNADA
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                        //Defectos diesel
                                        defxpruebaIterator = p.getDefectos().iterator();
                                        Defxprueba dxp;
                                        while (defxpruebaIterator.hasNext()) {
                                            dxp = defxpruebaIterator.next();
                                            //Es el numero del defecto equivalente a un cod interno
                                            i = dxp.getDefectos().getCardefault();
                                            switch (i) {
                                                case 84000:
                                                    fila2[34] = "X"; // ausencia tapa combustible
                                                    break;
                                                case 84001:
                                                    fila2[35] = "X"; // ausencia tapa aceite
                                                    break;
                                                case 84002:
                                                    fila2[32] = "X"; // fugas tubo escape
                                                    fila2[33] = "X"; // fugas silenciador
                                                    break;
                                                case 84003:
                                                    fila2[36] = "X"; // salidas adicionales
                                                    break;
                                                case 84004:
                                                    fila2[37] = "X"; // humo blanco o azul
                                                    break;
                                                case 84005:
                                                    fila2[38] = "X"; // obstaculos acelerador
                                                    break;
                                                case 84006:
                                                    fila2[41] = "X"; // mal funcionamiento motor
                                                    break;
                                                case 84007:
                                                    fila2[39] = "X"; // gobernador no limita
                                                    break;
                                                case 84018:
                                                    fila2[42] = "X"; // incumplimiento niveles
                                                    System.out.println("Defecto: prueba:" + p.getIdPruebas());
                                                    break;
                                                default:
                                                    System.out.println("Switch entro al default:  defecto" + dxp.getDefectos().getCardefault());
                                                    break;
                                            }
                                        }
                                        // Unlike the gasoline result, the flag is not trimmed and
                                        // only N gives Reprobada; every other value shows as
                                        // Aprobada.
                                        fila2[43] = p.getAprobada().equalsIgnoreCase("N") ? "Reprobada" : "Aprobada";
                                    }
                                    // Reached for every gas test that did not throw. A test whose
                                    // fuel type does not match the radio choice still gets a row,
                                    // holding the shared data and the dash placeholders.
                                    modelo3.addRow(fila2);
                                }
                            } catch (Exception exc) {
                                System.out.println("Swallow ");
                                exc.printStackTrace(System.err);
                            }
                        }
                    }

                    // The new model is attached only after all rows are in; fireTableDataChanged
                    // then tells the table to redraw its full contents.
                    tblPruebaGases.setModel(modelo3);
                    modelo3.fireTableDataChanged();
                    // Sound stage: the rows go into a new model queried over the pickers' range,
                    // and each row is a fresh 6-slot array.
                    modelo4 = new DefaultTableModel();
                    
                    finicial = jXDatePicker1.getDate();
                    ffinal = jXDatePicker2.getDate();
                    listaPruebas = mprue.findPruebas_pruebaRuido(finicial, ffinal);

                    modelo4.addColumn("Nro Prueba");
                    modelo4.addColumn("Hora y Fecha Prueba");
                    modelo4.addColumn("Motivo aborto");
                    modelo4.addColumn("Hora y Fecha Aborto");
                    modelo4.addColumn("PSonora Exosto");

                    
                    System.out.println("Final");
                    
                    for (Pruebas p : listaPruebas) {

                        
                        fila2 = new Object[6];
                        fila2[0] = p.getIdPruebas();
                        // The test date uses dashes and a time here, yyyy-MM-dd HH:mm:ss, unlike
                        // the slashed dates on the other tabs. A missing comment or abort date
                        // shows as a single space, and an abort date that is present stays a raw
                        // Date.
                        fila2[1] = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(p.getFechaPrueba());
                        fila2[2] = p.getComentarioAborto() != null ? p.getComentarioAborto() : " ";
                        fila2[3] = p.getFechaAborto() != null ? p.getFechaAborto() : " ";
                        // Slot 4, PSonora Exosto, takes the value of the last measurement of type
                        // 7003 in the list; with none it stays null and the cell is empty. A null
                        // measurement list just leaves it empty.
                        if (p.getMedidasList() != null) {
                            List<Medidas> listaMed = p.getMedidasList();
                            for (Medidas m : listaMed) {
                                if (m.getTiposMedida().getMeasuretype() == 7003) {
                                    fila2[4] = m.getValormedida();
                                }
                            }
                        }
                        modelo4.addRow(fila2);

                    }
                 
                    tblPruebaSonora.setModel(modelo4);
                    jScrollPane5.setViewportView(tblPruebaSonora);
                    // Last stage; the bar reaches its maximum of 5.
                    progreso.setValue(5);


                }
            });


        } else {
            JOptionPane.showMessageDialog(null, "Seleccione Fechas");
        }

    }

    /**
     * Collects the four tables in an order different from the tabs: gas, sound, aborted,
     * verifications. They are passed to GenericExportExcel with whatever models they hold at click
     * time, so exporting before any Mostrar exports the data loaded at construction.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {

        List<JTable> tables=new ArrayList<JTable>();
        tables.add(tblPruebaGases);
        tables.add(tblPruebaSonora);
        tables.add(tblPruebasAbortadas);
        tables.add(tblVerificaciones);

        GenericExportExcel excel=new GenericExportExcel();
        excel.exportExcel(tables);
    }

    private void jRadioButtonDieselActionPerformed(java.awt.event.ActionEvent evt) {
    }

/**
 * Tries the JGoodies Plastic 3D look and feel and, if that class cannot be loaded or applied,
 * falls back to the platform's system look and feel; if the fallback also fails, the error is only
 * printed. Both calls change the global UIManager setting, which applies to components created
 * afterwards.
 */
public final void initializeLookAndFeels() {

    try {

        UIManager.installLookAndFeel("JGoodies Plastic 3D", "com.jgoodies.plaf.plastic.Plastic3DLookAndFeel");
        UIManager.setLookAndFeel("com.jgoodies.plaf.plastic.Plastic3DLookAndFeel");

    } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException t) {

        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException e) {
            e.printStackTrace(System.err);
        }

    }
}

public void propertyChange(java.beans.PropertyChangeEvent evt) {
    if (calendarPanel!=null && (evt.getPropertyName().equals("calendar"))) {
    }
    
}

  /**
   * Builds a new gas-test model with the 22 columns shared by gasoline and diesel rows, indices 0
   * to 21, matching slots 0 to 21 of the rows written in the refresh. Fuel-specific headers must
   * be appended after this call.
   */
  private void iniciarModelo3(){
        modelo3 = new DefaultTableModel();
        modelo3.addColumn("Numero Prueba");
        modelo3.addColumn("Fecha y Hora Inicio An");
        modelo3.addColumn("Fecha y Hora Fin An");
        modelo3.addColumn("Fecha y Hora Aborto");
        modelo3.addColumn("Causa Aborto");
        modelo3.addColumn("PROPIETARIO");
        modelo3.addColumn("TIPO DOC");
        modelo3.addColumn("No. DOCUMENTO");
        modelo3.addColumn("DIRECCION");
        modelo3.addColumn("TELEFONO");
        modelo3.addColumn("CIUDAD");
        modelo3.addColumn("MARCA");
        modelo3.addColumn("LINEA");
        modelo3.addColumn("AÑO MODELO");
        modelo3.addColumn("PLACA");
        modelo3.addColumn("CILINDRAJE");
        modelo3.addColumn("CLASE");
        modelo3.addColumn("SERVICIO");
        modelo3.addColumn("No MOTOR");
        modelo3.addColumn("No VIN");
        modelo3.addColumn("LIC TRANSITO");
        modelo3.addColumn("KILOMETRAJE");
         }


/**
 * Gasolina starts selected, so the first refresh uses the non-diesel query and 42-slot rows; the
 * button group then lets only one of the two be selected at a time.
 */
private void configurarRadioButtons(){
       jRadioButtonGasolina.setSelected(true);
        buttonGroup3.add(jRadioButtonDiesel);
        buttonGroup3.add(jRadioButtonGasolina);

}



    /**
     * Widgets created in initComponents; each stays null until that method has run, which is why
     * the constructor calls it before configurarRadioButtons.
     */
    private  javax.swing.ButtonGroup buttonGroup3;
    private  javax.swing.JButton jButton1;
    private  javax.swing.JButton jButton2;
    private  org.jdesktop.swingx.JXDatePicker jXDatePicker1;
    private  org.jdesktop.swingx.JXDatePicker jXDatePicker2;
    private  javax.swing.JLabel jLabel5;
    private  javax.swing.JLabel jLabel6;
    private  javax.swing.JRadioButton jRadioButtonDiesel;
    private  javax.swing.JRadioButton jRadioButtonGasolina;
    private  javax.swing.JTabbedPane jTabbedPane1;
    private  javax.swing.JScrollPane jScrollPane4;
    private  javax.swing.JTable tblPruebaGases;
    private  javax.swing.JScrollPane jScrollPane2;
    private  javax.swing.JTable tblVerificaciones;
    private  javax.swing.JScrollPane jScrollPane3;
    private  javax.swing.JTable tblPruebasAbortadas;
    private  javax.swing.JScrollPane jScrollPane5;
    private  javax.swing.JTable tblPruebaSonora;
    private  javax.swing.JProgressBar progreso;

}
