/*
 * Shows a report window that loads verification, leak-check, emission-test, vehicle, owner/driver,
 * aborted-test and sound-test records for a chosen date range and a gasoline-or-diesel choice into
 * seven tabbed tables. Clicking Mostrar checks that both dates are set and queues fillData.
 * fillData rebuilds every table model through initModels, whose columns depend on the selected
 * fuel radio button. It then queries the JPA controllers section by section and writes rows
 * through one reused Object array per section. It re-attaches each new model to its table and
 * advances the progress bar as it goes. Guardar hands all seven tables, in a fixed order, to
 * GenericExportExcel.
 */
package com.torroro.servidor.igrafica;

import com.torroro.servidor.dao.CalibracionDosPuntosJpaController;
import com.torroro.servidor.dao.CalibracionesJpaController;
import com.torroro.servidor.dao.PruebasJpaController;
import com.torroro.servidor.model.CalibracionDosPuntos;
import com.torroro.servidor.model.CalibracionLinealidad;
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
import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

public final class ReporteGeneral extends JInternalFrame {

    JFileChooser fc;

    JPanel componentPanel;
    JTitlePanel componentTitlePanel;

    /**
     * The eight models are replaced with new instances on every call to initModels, so a table
     * shows fresh data only after fillData calls setModel on it again.
     */
    private DefaultTableModel modeloVerificaciones;
    private DefaultTableModel modeloFugas;
    private DefaultTableModel modeloPruebasAbortadas;
    private DefaultTableModel modeloGases;
    private DefaultTableModel modeloPruebasSonoras;
    private DefaultTableModel modeloPruebasRechazadas;
    private DefaultTableModel modeloPersona;
    private DefaultTableModel modeloVehiculo;

    /**
     * Holds the formatted date of the last diesel verification row added, so the loop can skip
     * rows that repeat it; fillData resets it to an empty string before each run.
     */
    private String fecha ="";

    /**
     * Creates new form ReporteGeneral
     */
    public ReporteGeneral() {
        // The arguments are the title, resizable, closable, not maximizable and iconifiable.
        super("Medidas Calibración", true, true, false, true);

        // initModels has to run before initComponents, because initComponents passes these models
        // to JTable.setModel, and JTable rejects a null model with an IllegalArgumentException. At
        // this point rdbGasolina is still null, so the first models get the diesel column layout.
        initModels();

        initComponents();

        // Runs after initComponents because the radio buttons are created there. Selecting
        // gasoline here does not rebuild the models created above; the gasoline columns appear
        // only after the first fillData call.
        configurarRadioButtons();
        // Called after the pack() at the end of initComponents, so this screen-based size replaces
        // the packed size.
        dimension();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        buttonGroup3 = new javax.swing.ButtonGroup();
        btnMostrar = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jXDatePicker1 = new JXDatePicker();
        // The pickers show and parse dates as day/month/year; fillData receives the Date objects
        // directly and does not use this pattern.
        jXDatePicker1.setFormats(new SimpleDateFormat("dd/MM/yyyy"));
        jXDatePicker2 = new JXDatePicker();
        jXDatePicker2.setFormats(new SimpleDateFormat("dd/MM/yyyy"));
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        rdbDiesel = new javax.swing.JRadioButton();
        rdbGasolina = new javax.swing.JRadioButton();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jScrollPane4 = new javax.swing.JScrollPane();
        tblPruebaGases = new javax.swing.JTable();
        jScrollPane3 = new javax.swing.JScrollPane();
        tblPersonas = new javax.swing.JTable();
        jScrollPane6 = new javax.swing.JScrollPane();
        tblVehiculos = new javax.swing.JTable();
        jScrollPane7 = new javax.swing.JScrollPane();
        tblPruebasAbortadas = new javax.swing.JTable();
        jScrollPane5 = new javax.swing.JScrollPane();
        tblPruebaSonora = new javax.swing.JTable();
        jScrollPane1 = new javax.swing.JScrollPane();
        tblFugas = new javax.swing.JTable();
        jScrollPane2 = new javax.swing.JScrollPane();
        tblVerificaciones = new javax.swing.JTable();
        progreso = new javax.swing.JProgressBar();

        setClosable(true);
        // Caps the frame at the full screen size; the tabbed pane and several scroll panes use the
        // same cap.
        setMaximumSize(getToolkit().getScreenSize());

        btnMostrar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torroro/servidor/images/page_down.png"))); // NOI18N
        btnMostrar.setText("Mostrar");
        btnMostrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnMostrarActionPerformed(evt);
            }
        });

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torroro/servidor/images/save.png"))); // NOI18N
        jButton2.setText("Guardar");
        jButton2.setName("Prueba de Gases"); // NOI18N
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jLabel5.setText("Fecha Inicial");

        jLabel6.setText("Fecha Final");

        rdbDiesel.setText("Diesel");
        rdbDiesel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rdbDieselActionPerformed(evt);
            }
        });

        rdbGasolina.setText("Gasolina");

        jTabbedPane1.setMaximumSize(getToolkit().getScreenSize());
        jTabbedPane1.setName(""); // NOI18N
        jTabbedPane1.setPreferredSize(new java.awt.Dimension(600, 400));

        // The gas-test table has dozens of columns and auto-resize is off, so both scroll bars
        // stay visible even when the data fits.
        jScrollPane4.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        jScrollPane4.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        jScrollPane4.setMaximumSize(getToolkit().getScreenSize());
        jScrollPane4.setName("Prueba de Gases"); // NOI18N

        // Binds the model built by initModels; fillData later swaps in a new model through
        // setModel on this same table.
        tblPersonas.setModel(modeloPersona);
        tblPersonas.setName("Información Propietario"); // NOI18N
        jScrollPane6.setViewportView(tblPersonas);
        // With auto-resize off, each column keeps its own width and the table scrolls sideways
        // instead of squeezing every column into the viewport. Only the owner, vehicle and
        // gas-test tables set this.
        tblPersonas.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);

        // Tabs are added in display order: owner, vehicle, gas tests, aborted tests, sound tests,
        // leak checks, then verifications.
        jTabbedPane1.addTab("Información Propietario", jScrollPane6);

        tblVehiculos.setModel(modeloVehiculo);
        tblVehiculos.setName("Información Vehiculo"); // NOI18N
        jScrollPane7.setViewportView(tblVehiculos);
        tblVehiculos.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);

        jTabbedPane1.addTab("Información Vehiculo", jScrollPane7);

        tblPruebaGases.setModel(modeloGases);
        tblPruebaGases.setName("Prueba Gases"); // NOI18N
        jScrollPane4.setViewportView(tblPruebaGases);
        tblPruebaGases.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);

        jTabbedPane1.addTab("Prueba Gases", jScrollPane4);

        jScrollPane3.setMaximumSize(getToolkit().getScreenSize());

        tblPruebasAbortadas.setModel(modeloPruebasAbortadas);
        tblPruebasAbortadas.setName("Pruebas Abortadas"); // NOI18N
        jScrollPane3.setViewportView(tblPruebasAbortadas);

        jTabbedPane1.addTab("Pruebas Abortadas", jScrollPane3);

        jScrollPane5.setMaximumSize(getToolkit().getScreenSize());

        tblPruebaSonora.setModel(modeloPruebasSonoras);
        tblPruebaSonora.setName("Pruebas Sonoras"); // NOI18N
        jScrollPane5.setViewportView(tblPruebaSonora);

        jTabbedPane1.addTab("Pruebas Sonoras", jScrollPane5);

        tblFugas.setModel(modeloFugas);
        tblFugas.setName("Fugas"); // NOI18N
        jScrollPane1.setViewportView(tblFugas);

        jTabbedPane1.addTab("Verificacion de Fugas", jScrollPane1);

        jScrollPane2.setMaximumSize(getToolkit().getScreenSize());

        tblVerificaciones.setModel(modeloVerificaciones);
        tblVerificaciones.setName("Verificaciones"); // NOI18N
        jScrollPane2.setViewportView(tblVerificaciones);

        jTabbedPane1.addTab("Verificaciones / Calibraciones", jScrollPane2);

        // fillData moves the bar through values 1 to 6 and then sets it back to 0 when it
        // finishes, so the bar never reaches this maximum of 7.
        progreso.setMaximum(7);

        // The horizontal group puts the date row and buttons in one sequence and stretches the
        // progress bar and tabs to full width with 30-pixel margins. The vertical group stacks
        // radios, date row, progress bar and tabs.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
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
                                .addComponent(rdbDiesel)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(rdbGasolina)))
                        .addGap(18, 18, 18)
                        .addComponent(jLabel6)
                        .addGap(18, 18, 18)
                        .addComponent(jXDatePicker2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(btnMostrar)
                        .addGap(18, 18, 18)
                        .addComponent(jButton2)
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(progreso, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jTabbedPane1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(30, 30, 30))))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(45, 45, 45)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(rdbDiesel)
                    .addComponent(rdbGasolina))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jXDatePicker1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jXDatePicker2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel5)
                    .addComponent(jLabel6)
                    .addComponent(btnMostrar)
                    .addComponent(jButton2))
                .addGap(7, 7, 7)
                .addComponent(progreso, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTabbedPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 410, Short.MAX_VALUE)
                .addContainerGap(22, Short.MAX_VALUE))
        );

        // Sizes the frame to the layout's preferred sizes, including the tabbed pane's 600x400
        // preferred size; dimension() overrides this right after.
        pack();
    }

    /**
     * Creates all eight table models from scratch. The verification, gas-test and vehicle models
     * choose their columns from rdbGasolina, and the other models have fixed columns. A null
     * rdbGasolina counts as diesel, which is the case during the constructor.
     */
    private void initModels() {

        modeloVerificaciones = new DefaultTableModel();
        modeloVerificaciones.addColumn("Serial");
        // The null check is needed because the constructor calls this method before initComponents
        // has created the radio buttons.
        if (rdbGasolina != null && rdbGasolina.isSelected()) {
            modeloVerificaciones.addColumn("PEF");
        } else {
            modeloVerificaciones.addColumn("LTOE");
        }
        modeloVerificaciones.addColumn("Fecha");

        // The gasoline layout has 19 columns in all (indexes 0 to 18) and the diesel layout has 13
        // (0 to 12). fillData writes to exactly those indexes in the matching branch.
        if (rdbGasolina != null && rdbGasolina.isSelected()) {
            modeloVerificaciones.addColumn("HC Bajo/Medio");
            modeloVerificaciones.addColumn("CO Bajo/Medio");
            modeloVerificaciones.addColumn("CO2 Bajo/Medio");

            modeloVerificaciones.addColumn("HC Alto");
            modeloVerificaciones.addColumn("CO Alto");
            modeloVerificaciones.addColumn("CO2 Alto");

            modeloVerificaciones.addColumn("HC Banco Bajo/Medio");
            modeloVerificaciones.addColumn("CO Banco Bajo/Medio");
            modeloVerificaciones.addColumn("CO2 Banco Bajo/Medio");
            modeloVerificaciones.addColumn("O2 Banco Bajo/Medio");

            modeloVerificaciones.addColumn("HC Banco Alto");
            modeloVerificaciones.addColumn("CO Banco Alto");
            modeloVerificaciones.addColumn("CO2 Banco Alto");
            modeloVerificaciones.addColumn("O2 Banco Alto");

        } else {
            // Diesel verifications pair four filter labels with four readings, giving eight
            // columns between Fecha and Usuario.
            modeloVerificaciones.addColumn("Filtro 0");
            modeloVerificaciones.addColumn("Valor 0");
            modeloVerificaciones.addColumn("Filtro 1");
            modeloVerificaciones.addColumn("Valor 1");
            modeloVerificaciones.addColumn("Filtro 2");
            modeloVerificaciones.addColumn("Valor 2");
            modeloVerificaciones.addColumn("Filtro 3");
            modeloVerificaciones.addColumn("Valor 3");
        }

        modeloVerificaciones.addColumn("Usuario");
        modeloVerificaciones.addColumn("Estado");

        // Leak checks use a fixed five-column layout whatever fuel is selected.
        modeloFugas = new DefaultTableModel();
        modeloFugas.addColumn("Serial");
        modeloFugas.addColumn("PEF");
        modeloFugas.addColumn("Fecha");
        modeloFugas.addColumn("Usuario");
        modeloFugas.addColumn("Estado");

        // The gas-test model starts with 19 shared columns (indexes 0 to 18) covering owner,
        // vehicle and test data. The fuel-specific columns are appended further down, after the
        // person and vehicle models are built.
        modeloGases = new DefaultTableModel();
        modeloGases.addColumn("NOMBRE PROPIETARIO");
        modeloGases.addColumn("CEDULA");
        modeloGases.addColumn("PLACA");
        modeloGases.addColumn("MODELO");
        modeloGases.addColumn("LINEA");
        modeloGases.addColumn("MARCA");
        modeloGases.addColumn("TIPO VEHICULO");
        modeloGases.addColumn("CILINDRAJE");
        modeloGases.addColumn("CLASE VEHICULO");
        modeloGases.addColumn("TIPO SERVICIO");
        modeloGases.addColumn("NUMERO MOTOR");
        modeloGases.addColumn("VIN");
        modeloGases.addColumn("TIEMPOS DEL MOTOR");
        modeloGases.addColumn("TIPO COMBUSTIBLE");
        modeloGases.addColumn("Numero Prueba");
        modeloGases.addColumn("Fecha y Hora Inicio An");
        modeloGases.addColumn("Fecha y Hora Fin An");
        modeloGases.addColumn("Fecha y Hora Aborto");
        modeloGases.addColumn("Causa Aborto");

        modeloPersona = new DefaultTableModel();
        modeloPersona.addColumn("Propietarios");
        modeloPersona.addColumn("Tipo Documento");
        modeloPersona.addColumn("No. Documento");
        modeloPersona.addColumn("Celular Propietario");
        modeloPersona.addColumn("Telefono Propietario");
        modeloPersona.addColumn("Direccion");
        modeloPersona.addColumn("E-Mail");
        modeloPersona.addColumn("Ciudad Propietario");
        modeloPersona.addColumn("Tipo Licencia Propietario");
        modeloPersona.addColumn("Licencia Propietario");
        modeloPersona.addColumn("Conductor");
        modeloPersona.addColumn("Tipo Documento Conductor");
        modeloPersona.addColumn("N° Documento Conductor");
        modeloPersona.addColumn("Celular Conductor");
        modeloPersona.addColumn("Telefono Conductor");
        modeloPersona.addColumn("Direccion Conductor");
        modeloPersona.addColumn("E-Mail Conductor");
        modeloPersona.addColumn("Ciudad Conductor");
        modeloPersona.addColumn("Tipo Licencia Conductor");
        modeloPersona.addColumn("Licencia Conductor");

        modeloVehiculo = new DefaultTableModel();
        modeloVehiculo.addColumn("Marca");
        modeloVehiculo.addColumn("Linea");
        modeloVehiculo.addColumn("Año Modelo");
        modeloVehiculo.addColumn("Placa");
        modeloVehiculo.addColumn("Cilindraje");
        modeloVehiculo.addColumn("Clase");
        modeloVehiculo.addColumn("Servicio");
        modeloVehiculo.addColumn("No Motor");
        modeloVehiculo.addColumn("No VIN");
        modeloVehiculo.addColumn("Lic. Transito");
        modeloVehiculo.addColumn("Kilometraje");
        modeloVehiculo.addColumn("Tiempos motor");
        // Diametro exists only in the diesel layout, giving 13 vehicle columns against 12 for
        // gasoline. fillData writes index 12 only when diesel is selected, so it stays within
        // bounds.
        if (rdbGasolina == null || !rdbGasolina.isSelected()) {
            modeloVehiculo.addColumn("Diametro");
        }

        // The gasoline block adds 22 columns, for 41 in total (0 to 40), and the diesel block adds
        // 23, for 42 (0 to 41). Estado is therefore index 40 for gasoline and 41 for diesel, which
        // is what fillData writes.
        if (rdbGasolina != null && rdbGasolina.isSelected()) {
            modeloGases.addColumn("T° Motor");
            modeloGases.addColumn("RPM Ralenti");
            modeloGases.addColumn("HC Ralenti");
            modeloGases.addColumn("CO Ralenti");
            modeloGases.addColumn("CO2 Ralenti");
            modeloGases.addColumn("O2 Ralenti");
            modeloGases.addColumn("RPM Crucero");
            modeloGases.addColumn("HC Crucero");
            modeloGases.addColumn("CO Crucero");
            modeloGases.addColumn("CO2 Crucero");
            modeloGases.addColumn("O2 Crucero");
            modeloGases.addColumn("Fugas Tubo Escape");
            modeloGases.addColumn("Fugas Silenciador");
            modeloGases.addColumn("Presencia Tapas Combustible");
            modeloGases.addColumn("Presencia Tapa Aceite");
            modeloGases.addColumn("Salidas Adicionales");
            modeloGases.addColumn("Humo Negro o Azul");
            modeloGases.addColumn("Incumplimiento Niveles");
            modeloGases.addColumn("Dilución");
            modeloGases.addColumn("Temperatura Ambiente");
            modeloGases.addColumn("Humedad Relativa");
            modeloGases.addColumn("Estado");
        } else {
            modeloGases.addColumn("Modificaciones al Motor");
            modeloGases.addColumn("Velocidad Ralenti");
            modeloGases.addColumn("Velocidad Gobernada");
            modeloGases.addColumn("T° Motor");
            modeloGases.addColumn("Ciclo Preliminar");
            modeloGases.addColumn("Primer Ciclo");
            modeloGases.addColumn("Segundo Ciclo");
            modeloGases.addColumn("Tercer Ciclo");
            modeloGases.addColumn("Promedio Ciclos");
            modeloGases.addColumn("Fugas Tube Escape");
            modeloGases.addColumn("Fugas Silenciador");
            modeloGases.addColumn("Ausencia Tapa Combustible");
            modeloGases.addColumn("Ausencia Tapa Aceite");
            modeloGases.addColumn("Salidas Adicionales");
            modeloGases.addColumn("Humo Blanco o Azul");
            modeloGases.addColumn("Obstaculos Acelerador");
            modeloGases.addColumn("Gobernador no Limita");
            modeloGases.addColumn("Velocidad no Alcanzada");
            modeloGases.addColumn("Mal Funcionamiento Motor");
            modeloGases.addColumn("Incumplimiento Niveles");
            modeloGases.addColumn("Temperatura Ambiente");
            modeloGases.addColumn("Humedad Relativa");
            modeloGases.addColumn("Estado");
        }

        // The aborted-test and sound-test models share their first five column titles; the sound
        // model adds one column for the exhaust sound reading.
        modeloPruebasAbortadas = new DefaultTableModel();
        modeloPruebasAbortadas.addColumn("Nro Prueba");
        modeloPruebasAbortadas.addColumn("Placa");
        modeloPruebasAbortadas.addColumn("Hora y Fecha Prueba");
        modeloPruebasAbortadas.addColumn("Motivo aborto");
        modeloPruebasAbortadas.addColumn("Hora y Fecha Aborto");

        modeloPruebasSonoras = new DefaultTableModel();
        modeloPruebasSonoras.addColumn("Nro Prueba");
        modeloPruebasSonoras.addColumn("Placa");
        modeloPruebasSonoras.addColumn("Hora y Fecha Prueba");
        modeloPruebasSonoras.addColumn("Motivo aborto");
        modeloPruebasSonoras.addColumn("Hora y Fecha Aborto");
        modeloPruebasSonoras.addColumn("PSonora Exosto");

    }

    /**
     * Fills all seven tables for the given dates in order: verifications, leaks, gas tests,
     * vehicles, owners, aborted tests, sound tests. The radio buttons are read several times as it
     * runs. Each section reuses one Object array per table, so any index a row does not overwrite
     * still holds the previous row's value.
     */
    private void fillData(Date fechaInicial, Date fechaFinal) {

        // Rebuilding the models first clears the rows from the last run and switches the columns
        // to match the fuel radio selected now.
        initModels();
        fecha = "";

        // Every date converted here appears as text such as 2024-03-05 14:07:09, accurate to the
        // second.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        progreso.setValue(1);

        // Sized after initModels, so it has 19 slots in gasoline mode and 13 in diesel mode.
        Object[] datos = new Object[modeloVerificaciones.getColumnCount()];

//      Verificaciones de Gasolina y diesel
     
        List<CalibracionDosPuntos> calibracionesDosPuntos;
        List<CalibracionLinealidad> calibraciones;
        // Gasoline reads two-point calibrations and diesel reads calibrations from a different
        // controller; both use the same date range.
        if (rdbGasolina.isSelected()) {
            //carga calibraciones de dos puntos
            calibracionesDosPuntos = new CalibracionDosPuntosJpaController().findCalibracionDosPuntosByFecha(fechaInicial, fechaFinal);
            // Every two-point calibration returned becomes a row; unlike the diesel branch, there
            // is no date-based skipping here.
            for (CalibracionDosPuntos calibracionDosPunto : calibracionesDosPuntos) {
                datos[0] = calibracionDosPunto.getEquipo().getReolucionserial();
                datos[1] = calibracionDosPunto.getEquipo().getPef();
                datos[2] = sdf.format(calibracionDosPunto.getFecha());
                datos[3] = calibracionDosPunto.getBmHc();
                datos[4] = calibracionDosPunto.getBmCo();
                datos[5] = calibracionDosPunto.getBmCo2();
                datos[6] = calibracionDosPunto.getAltaHc();
                datos[7] = calibracionDosPunto.getAltaCo();
                datos[8] = calibracionDosPunto.getAltaCo2();
                datos[9] = calibracionDosPunto.getBancoBmHc();
                datos[10] = calibracionDosPunto.getBancoBmCo();
                datos[11] = calibracionDosPunto.getBancoBmCo2();
                datos[12] = calibracionDosPunto.getBancoBmO2();
                datos[13] = calibracionDosPunto.getBancoAltaHc();
                datos[14] = calibracionDosPunto.getBancoAltaCo();
                datos[15] = calibracionDosPunto.getBancoAltaCo2();
                datos[16] = calibracionDosPunto.getBancoAltaO2();
                datos[17] = calibracionDosPunto.getUsuario();
                // Maps the boolean result to the words shown in the Estado column.
                datos[18] = calibracionDosPunto.isAprobada() ? "Aprobada" : "Reprobada";

                modeloVerificaciones.addRow(datos);
            }
        } else {
            // carga calibraciones diesel
            calibraciones = new CalibracionesJpaController().findCalibracionesDiesel(fechaInicial, fechaFinal);

            for (Calibraciones calibracion : calibraciones) {
                // Only equipment whose PEF equals 364 refreshes the array. For any other
                // calibration, datos[2] still holds either null (before the first match) or the
                // date last added, which always equals fecha, so the check below adds no row.
                if (calibracion.getEquipo().getPef() == 364) {
                    datos[0] = calibracion.getEquipo().getReolucionserial();
                    datos[1] = calibracion.getEquipo().getPef();
                    datos[2] = sdf.format(calibracion.getFecha());
                    // Filtro 0 is the fixed text "0.0" for every diesel row.
                    datos[3] = "0.0";
                    // The calibration stores no reading for the zero filter, so Valor 0 stays blank.
                    datos[4] = null;
                    // Filter and reading values come in pairs: Filtro 1 and Valor 1 take getValor1
                    // and getValor4, Filtro 2 and Valor 2 take getValor2 and getValor5, and Filtro
                    // 3 and Valor 3 take getValor3 and getValor6.
                    datos[5] = calibracion.getValor1();
                    datos[6] = calibracion.getValor4();
                    datos[7] = calibracion.getValor2();
                    datos[8] = calibracion.getValor5();
                    datos[9] = calibracion.getValor3();
                    datos[10] = calibracion.getValor6();
                    datos[11] = calibracion.getUsuario().getNombreusuario();
                    datos[12] = calibracion.isAprobada() ? "Aprobada" : "Reprobada";
                }
                // solo agrega la fila si la fecha cambia respecto a la ultima agregada
                if(!fecha.equals(datos[2])
                        && !(datos[2] == null)){
                    modeloVerificaciones.addRow(datos);
                    // fecha is reset at the start of each run of fillData. The comparison uses
                    // the formatted string, which is exact to the second. Consecutive rows with
                    // the same second therefore collapse into one.
                    fecha = (String) datos[2];
                }
            }
        }

        // Disabling the table stops user editing and selection on the report data.
        tblVerificaciones.setEnabled(false);
        // Needed because initModels created a new model object; without this call the table would
        // keep showing the previous run's model.
        tblVerificaciones.setModel(modeloVerificaciones);

        progreso.setValue(2);
        
        // Leak checks get their own five-slot array, because the verification array may have a
        // different length.
        datos = new Object[modeloFugas.getColumnCount()];

        // The leak-check query takes only the date range and ignores the fuel radio.
        List<Calibraciones> verificacionesFugas = new CalibracionesJpaController().findFugas(fechaInicial, fechaFinal);
        for (Calibraciones verificacionFugas : verificacionesFugas) {
            datos[0] = verificacionFugas.getEquipo().getReolucionserial();
            datos[1] = verificacionFugas.getEquipo().getPef();
            datos[2] = sdf.format(verificacionFugas.getFecha());
            // This cell holds the user object returned by getUsuario, which the table shows
            // through its toString. The diesel verification rows store getNombreusuario() instead.
            datos[3] = verificacionFugas.getUsuario();
            datos[4] = verificacionFugas.isAprobada() ? "Aprobada" : "Reprobada";

            modeloFugas.addRow(datos);
        }

        tblFugas.setEnabled(false);
        tblFugas.setModel(modeloFugas);

        progreso.setValue(3);
        //Cargar las pruebas de Gases y Diesel
        datos = new Object[modeloGases.getColumnCount()];
        List<HojaPruebas> listaHojaPruebasPorFecha;
        // Diesel mode uses the diesel-specific test-sheet query; gasoline mode uses the general
        // query by date.
        if (rdbDiesel.isSelected()) {
            listaHojaPruebasPorFecha = new PruebasJpaController().listaHojaPruebasDieselPorFecha(fechaInicial, fechaFinal);
        } else {
            listaHojaPruebasPorFecha = new PruebasJpaController().findHPXFecha(fechaInicial, fechaFinal);
        }
        Iterator<HojaPruebas> iteradorHojas = listaHojaPruebasPorFecha.iterator();
        while (iteradorHojas.hasNext()) {
            HojaPruebas hp = iteradorHojas.next();
            System.out.println("INSERTANDO DATOS PARA VEHICULO : "+ hp.getVehiculos().getCarplate());
            // The vehicle's fuel-type code decides below which measurement block fills the row. It
            // is read once per sheet because all tests on a sheet belong to the same vehicle.
            int numeroTipoGasolina = hp.getVehiculos().getTiposGasolina().getFueltype();
            Iterator<Pruebas> iteradorPruebas = hp.getPruebasCollection().iterator();
            while (iteradorPruebas.hasNext()) {
                Pruebas p = iteradorPruebas.next();

                // Clears every slot to an empty string before each test, so columns without a
                // measurement or defect show blank rather than the previous test's value.
                for (int i = 0; i < datos.length; i++) {
                    datos[i] = "";
                }

                //condicion para solamente mostrar las pruebas tipo 8
                if (p.getTipoPrueba().getTesttype() == 8) {

                    datos[0] = hp.getVehiculos().getPropietarios().getNombres();
                    datos[1] = hp.getVehiculos().getPropietarios().getCarowner();
                    datos[2] = hp.getVehiculos().getCarplate();
                    datos[3] = hp.getVehiculos().getModelo();
                    datos[4] = hp.getVehiculos().getLineasVehiculos().getCrlname();
                    datos[5] = hp.getVehiculos().getMarcas().getNombremarca();
                    datos[6] = hp.getVehiculos().getTipoVehiculo().getNombre();
                    datos[7] = hp.getVehiculos().getCilindraje();
                    datos[8] = hp.getVehiculos().getClasesVehiculo().getNombreclase();
                    datos[9] = hp.getVehiculos().getServicios().getNombreservicio();
                    datos[10] = hp.getVehiculos().getNumeromotor();
                    datos[11] = hp.getVehiculos().getVin();
                    // Appends a T to the engine stroke count, so a value of 4 shows as "4T".
                    datos[12] = hp.getVehiculos().getTiemposmotor() + "T";
                    datos[13] = hp.getVehiculos().getTiposGasolina().getNombregasolina();
                    datos[14] = p.getIdPruebas();
                    // Both the start and end columns get the same timestamp: the test date when it
                    // exists, or else the final date.
                    if (p.getFechaPrueba() != null) {
                        datos[15] = sdf.format(p.getFechaPrueba());
                        datos[16] = sdf.format(p.getFechaPrueba());
                    } else {
                        datos[15] = sdf.format(p.getFechaFinal());
                        datos[16] = sdf.format(p.getFechaFinal());
                    }
                    // The abort date is stored as returned, without the sdf formatting used for
                    // the other dates.
                    datos[17] = p.getFechaAborto();
                    datos[18] = p.getComentarioAborto();

                    //Proceso para Pruebas de Gasolina
                    if ((numeroTipoGasolina == 1 || numeroTipoGasolina == 2 || numeroTipoGasolina == 4) && rdbGasolina.isSelected()) {
                        Iterator<Medidas> iteradorMedidas = p.getMedidasList().iterator();
                        while (iteradorMedidas.hasNext()) {
                            Medidas m = iteradorMedidas.next();
                            // Each measurement type code writes one gasoline column. For example,
                            // 8006 or 8022 fill T° Motor (19), 8001 or 8018 fill HC Ralenti (21),
                            // and 8011 fills RPM Crucero (25). When a code appears more than once,
                            // the last one in the list wins.
                            switch (m.getTiposMedida().getMeasuretype()) {
                                case 8006:
                                case 8022:
                                    datos[19] = m.getValormedida();
                                    break;
                                case 8005:
                                case 8028:
                                    datos[20] = m.getValormedida();
                                    break;
                                case 8003:
                                case 8019:
                                    datos[23] = m.getValormedida();
                                    break;
                                case 8004:
                                case 8021:
                                    datos[24] = m.getValormedida();
                                    break;
                                case 8002:
                                case 8020:
                                    datos[22] = m.getValormedida();
                                    break;
                                case 8001:
                                case 8018:
                                    datos[21] = m.getValormedida();
                                    break;
                                case 8011:
                                    datos[25] = m.getValormedida();
                                    break;
                                case 8007:
                                    datos[26] = m.getValormedida();
                                    break;
                                case 8008:
                                    datos[27] = m.getValormedida();
                                    break;
                                case 8009:
                                    datos[28] = m.getValormedida();
                                    break;
                                case 8010:
                                    datos[29] = m.getValormedida();
                                    break;
                                case 8031:
                                    datos[38] = m.getValormedida();
                                    break;
                                case 8032:
                                    datos[39] = m.getValormedida();
                            }

                        }
                        // The flag is trimmed and compared ignoring case, so " y " counts as
                        // approved. Any other value leaves Estado as the empty string set at
                        // reset.
                        if (p.getAprobada().trim().equalsIgnoreCase("Y")) {
                            datos[40] = "Aprobada";
                        } else if (p.getAprobada().trim().equalsIgnoreCase("N")) {
                            datos[40] = "Reprobada";
                        }
                    }

                    //Proceso para pruebas de diesel
                    if (numeroTipoGasolina == 3 && rdbDiesel.isSelected()) {
                        // Modificaciones al Motor gets a fixed placeholder rather than a measured
                        // value.
                        datos[19] = "----";
                        Iterator<Medidas> iteradorMedidas = p.getMedidasList().iterator();
                        while (iteradorMedidas.hasNext()) {
                            Medidas m = iteradorMedidas.next();
                            // Diesel codes map into the diesel layout: for example, 8035 fills
                            // Velocidad Ralenti (20), 8036 fills Velocidad Gobernada (21), and
                            // 8013, 8014, 8015 and 8017 fill the three cycles and their average
                            // (24 to 27).
                            switch (m.getTiposMedida().getMeasuretype()) {
                                case 8036:
                                    datos[21] = m.getValormedida();
                                    break;
                                case 8035:
                                    datos[20] = m.getValormedida();
                                    break;
                                case 8034:
                                    datos[22] = m.getValormedida();
                                    break;
                                case 8033:
                                    datos[23] = m.getValormedida();
                                    break;
                                case 8013:
                                    datos[24] = m.getValormedida();
                                    break;
                                case 8014:
                                    datos[25] = m.getValormedida();
                                    break;
                                case 8015:
                                    datos[26] = m.getValormedida();
                                    break;
                                case 8017:
                                    datos[27] = m.getValormedida();
                                    break;
                                case 8031:
                                    datos[39] = m.getValormedida();
                                    break;
                                case 8032:
                                    datos[40] = m.getValormedida();
                                    break;
                            }
                        }
                        // Same Y/N rule as the gasoline block, but writing the diesel Estado
                        // column at index 41.
                        if (p.getAprobada().trim().equalsIgnoreCase("Y")) {
                            datos[41] = "Aprobada";
                        } else if (p.getAprobada().trim().equalsIgnoreCase("N")) {
                            datos[41] = "Reprobada";
                        }
                    }

                    // Defect marks use the gasoline layout's indexes. The diesel layout has
                    // each mark two columns earlier, but 84018 two columns later and 84006 at the
                    // same one. One code marks two columns, and two different codes mark the
                    // smoke column. Unlisted codes are only logged.
                    int d = rdbDiesel.isSelected() ? 2 : 0;
                    Iterator<Defxprueba> iteDefxpruebas = p.getDefectos().iterator();
                    while (iteDefxpruebas.hasNext()) {
                        Defxprueba dxp = iteDefxpruebas.next();
                        // Worked example in diesel mode (d = 2): code 84002 marks 28 and 29, the
                        // two leak columns, and 84018 marks 38, Incumplimiento Niveles. In
                        // gasoline mode the same codes mark 30 and 31, and 36.
                        switch (dxp.getDefectos().getCardefault()) {

                            case 84000:
                                datos[32 - d] = "X";
                                break;
                            case 84001:
                                datos[33 - d] = "X";
                                break;
                            case 84002:
                                datos[30 - d] = "X";
                                datos[31 - d] = "X";
                                break;
                            case 84003:
                                datos[34 - d] = "X";
                                break;
                            case 84004:
                                datos[35 - d] = "X";
                                break;
                            case 84018:
                                datos[36 + d] = "X";
                                break;
                            case 84006:
                                datos[37] = "X";
                                break;
                            // In both layouts this code marks the same column as 84004.
                            case 80000:
                                datos[35 - d] = "X";
                                break;
                            default:
                                System.out.println("Switch entro al default:  defecto" + dxp.getDefectos().getCardefault());
                        }
                        
                    }

                    // Adds one row per test of type 8, so a sheet with several such tests produces
                    // several rows repeating the same vehicle data.
                    modeloGases.addRow(datos);
                }
            }
        }

        tblPruebaGases.setEnabled(false);
        tblPruebaGases.setModel(modeloGases);

        // The vehicle section below runs the same sheet query again, with the same choice between
        // diesel and general.
        progreso.setValue(4);
        //Carga de vehiculos
        List<HojaPruebas> listaHojasVehiculos;
        // Twelve slots for gasoline and thirteen for diesel, matching the Diametro column rule in
        // initModels.
        datos = new Object[modeloVehiculo.getColumnCount()];
        if (rdbDiesel.isSelected()) {
            listaHojasVehiculos = new PruebasJpaController().listaHojaPruebasDieselPorFecha(fechaInicial, fechaFinal);
        } else {
            listaHojasVehiculos = new PruebasJpaController().findHPXFecha(fechaInicial, fechaFinal);
        }
        Iterator<HojaPruebas> iteradorHojasVehiculos = listaHojasVehiculos.iterator();
        while (iteradorHojasVehiculos.hasNext()) {
            HojaPruebas hp = iteradorHojasVehiculos.next();
            int numeroTipoGasolina = hp.getVehiculos().getTiposGasolina().getFueltype();
            Vehiculos vehiculo = hp.getVehiculos();
            datos[0] = vehiculo.getMarcas().getNombremarca();
            System.out.println("Placa: " + vehiculo.getCarplate());
            datos[1] = vehiculo.getLineasVehiculos().getCrlname();
            datos[2] = vehiculo.getModelo();
            datos[3] = vehiculo.getCarplate();
            datos[4] = vehiculo.getCilindraje();
            datos[5] = vehiculo.getClasesVehiculo().getNombreclase();
            datos[6] = vehiculo.getServicios().getNombreservicio();
            datos[7] = vehiculo.getNumeromotor();
            datos[8] = vehiculo.getVin();
            datos[9] = vehiculo.getNumerolicencia();
            datos[10] = vehiculo.getKilometraje();
            datos[11] = vehiculo.getTiemposmotor();
            // Only fuel-code-3 vehicles in diesel mode write the diameter; the gasoline layout has
            // no index 12 to write.
            if (numeroTipoGasolina == 3 && rdbDiesel.isSelected()) {
                datos[12] = vehiculo.getDiametro();
            }
            // Adds one row per test sheet, so a vehicle with several sheets in the range appears
            // several times.
            modeloVehiculo.addRow(datos);
        }

        tblVehiculos.setEnabled(false);
        tblVehiculos.setModel(modeloVehiculo);

        progreso.setValue(5);
        //carga de propietarios

        List<HojaPruebas> listaHojasPropietarios;
        // Twenty slots: ten for the owner and ten for the driver, in the same field order.
        datos = new Object[modeloPersona.getColumnCount()];
        if (rdbDiesel.isSelected()) {
            listaHojasPropietarios = new PruebasJpaController().listaHojaPruebasDieselPorFecha(fechaInicial, fechaFinal);
        } else {
            listaHojasPropietarios = new PruebasJpaController().findHPXFecha(fechaInicial, fechaFinal);
        }
        Iterator<HojaPruebas> iteradorHojasPropietarios = listaHojasPropietarios.iterator();
        while (iteradorHojasPropietarios.hasNext()) {
            HojaPruebas hpp = iteradorHojasPropietarios.next();
            
            // The owner comes from the sheet itself, not from the vehicle's owner link used in the
            // gas-test table.
            Propietarios propietario = hpp.getPropietarios();
            // Joins first and last names with a space. Java string concatenation writes a null
            // part as the text "null".
            datos[0] = propietario.getNombres() + " " + propietario.getApellidos();
            datos[1] = propietario.getTipoIdentificacion();
            datos[2] = propietario.getCarowner();
            datos[3] = propietario.getCelular();
            datos[4] = propietario.getNumerotelefono();
            datos[5] = propietario.getDireccion();
            datos[6] = propietario.getEmail();
            datos[7] = propietario.getCiudadades().getNombreciudad();
            datos[8] = propietario.getTipolicencia();
            datos[9] = propietario.getNumerolicencia();

            // The driver is a second person linked to the same sheet and fills columns 10 to 19
            // the same way the owner fills 0 to 9.
            Propietarios conductor = hpp.getConductor();
            System.out.println("-----conductor" + conductor.getNombres() + conductor.getApellidos());
            System.out.println("-----identificacion" + conductor.getCarowner());
            datos[10] = conductor.getNombres() +" "+ conductor.getApellidos();
            datos[11] = conductor.getTipoIdentificacion();
            datos[12] = conductor.getCarowner();
            datos[13] = conductor.getCelular();
            datos[14] = conductor.getNumerotelefono();
            datos[15] = conductor.getDireccion();
            datos[16] = conductor.getEmail();
            datos[17] = conductor.getCiudadades().getNombreciudad();
            datos[18] = conductor.getTipolicencia();
            datos[19] = conductor.getNumerolicencia();

            modeloPersona.addRow(datos);
        }

        tblPersonas.setEnabled(false);
        tblPersonas.setModel(modeloPersona);
        progreso.setValue(5);

        datos = new Object[modeloPruebasAbortadas.getColumnCount()];
        // The aborted-test query takes only the date range and does not depend on the fuel radio.
        List<Pruebas> pruebasAbortadas = new PruebasJpaController().findPruebasGasesAbortadas(fechaInicial, fechaFinal);
        for (Pruebas pruebaAbortada : pruebasAbortadas) {
            datos[0] = pruebaAbortada.getIdPruebas();
            datos[1] = pruebaAbortada.getHojaPruebas().getVehiculos().getCarplate();
            // Both the test date and the final date are formatted with sdf, unlike the raw abort
            // date used in the gas-test table.
            datos[2] = sdf.format(pruebaAbortada.getFechaPrueba());
            datos[3] = pruebaAbortada.getComentarioAborto();
            datos[4] = sdf.format(pruebaAbortada.getFechaFinal());

            modeloPruebasAbortadas.addRow(datos);
        }

        tblPruebasAbortadas.setEnabled(false);
        tblPruebasAbortadas.setModel(modeloPruebasAbortadas);
        progreso.setValue(6);
        
        // Passes fuel code 1 for gasoline or 3 for diesel, so the sound-test query follows the
        // radio selection.
        int tipoGasolina = rdbGasolina.isSelected() ? 1 : 3;
        datos = new Object[modeloPruebasSonoras.getColumnCount()];
        List<Pruebas> pruebasSonoras = new PruebasJpaController().findPruebaSonoraByFecha(fechaInicial, fechaFinal, tipoGasolina);
        for (Pruebas pruebaSonora : pruebasSonoras) {
            datos[0] = pruebaSonora.getIdPruebas();
            datos[1] = pruebaSonora.getHojaPruebas().getVehiculos().getCarplate();
            datos[2] = sdf.format(pruebaSonora.getFechaPrueba());
            // A missing abort comment or abort date becomes a single space instead of null.
            datos[3] = pruebaSonora.getComentarioAborto() != null ? pruebaSonora.getComentarioAborto() : " ";
            datos[4] = pruebaSonora.getFechaAborto()!= null ? pruebaSonora.getFechaAborto() : " ";
            // Reset for each test so a test with no sound reading does not inherit the previous
            // row's value.
            datos[5] = null;
            if (pruebaSonora.getMedidasList() != null) {
                List<Medidas> medidas = pruebaSonora.getMedidasList();
                for (Medidas medida : medidas) {
                    // Keeps scanning after a match, so if several measurements have type 7003, the
                    // last one in the list is shown.
                    if(medida.getTiposMedida().getMeasuretype() == 7003){
                        datos[5] = medida.getValormedida();    
                    }
                    
                }
            }

            modeloPruebasSonoras.addRow(datos);
        }

        tblPruebaSonora.setEnabled(false);
        tblPruebaSonora.setModel(modeloPruebasSonoras);
        // Sets the bar back to zero to signal that all seven tables are filled.
        progreso.setValue(0);
    }

    /**
     * Leaves 1% of the screen width and 97 pixels of height free. For example, a 1920x1080 screen
     * gives 1920 - 19 = 1901 by 1080 - 97 = 983, with integer division dropping the fraction.
     */
    private void dimension() {
        Dimension dim = super.getToolkit().getScreenSize();
        setSize(((int) dim.getWidth() - ((int) dim.getWidth() * 1 / 100)), (int) dim.getHeight() - 97);
    }

    private void btnMostrarActionPerformed(ActionEvent evt) {

        // Both pickers must hold a date. The order of the two dates is not checked here; they go
        // straight to the queries.
        if(jXDatePicker1.getDate() == null || jXDatePicker2.getDate() == null){
            JOptionPane.showMessageDialog(null, "Seleccione Fechas");
            return;
        }
        
        // Gives visible feedback before the heavier work queued below starts.
        progreso.setValue(1);

        // The Runnable runs later on the event dispatch thread, after this click event returns.
        // All the queries and model updates in fillData therefore run on that thread.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                fillData(jXDatePicker1.getDate(), jXDatePicker2.getDate());
            }
        });
    }

    /**
     * Passes the seven tables to the export helper in a fixed order: gas tests, sound tests,
     * owners, vehicles, aborted tests, leaks, verifications. This order differs from the tab
     * order. Each table's current model is whatever the last fillData call attached.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {

        List<JTable> tables = new ArrayList<JTable>();
        tables.add(tblPruebaGases);
        tables.add(tblPruebaSonora);
        tables.add(tblPersonas);
        tables.add(tblVehiculos);
        tables.add(tblPruebasAbortadas);
        tables.add(tblFugas);
        tables.add(tblVerificaciones);

        GenericExportExcel excel = new GenericExportExcel();
        excel.exportExcel(tables);
    }

    private void rdbDieselActionPerformed(ActionEvent evt) {
    }

    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JButton btnMostrar;
    private javax.swing.ButtonGroup buttonGroup3;
    private javax.swing.JButton jButton2;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane5;
    private javax.swing.JScrollPane jScrollPane6;
    private javax.swing.JScrollPane jScrollPane7;
    private javax.swing.JTabbedPane jTabbedPane1;
    private org.jdesktop.swingx.JXDatePicker jXDatePicker1;
    private org.jdesktop.swingx.JXDatePicker jXDatePicker2;
    private javax.swing.JProgressBar progreso;
    private javax.swing.JRadioButton rdbDiesel;
    private javax.swing.JRadioButton rdbGasolina;
    private javax.swing.JTable tblFugas;
    private javax.swing.JTable tblPruebaGases;
    private javax.swing.JTable tblPersonas;
    private javax.swing.JTable tblVehiculos;
    private javax.swing.JTable tblPruebaSonora;
    private javax.swing.JTable tblPruebasAbortadas;
    private javax.swing.JTable tblVerificaciones;

    /**
     * Installs and sets the JGoodies Plastic 3D look and feel by class name. setLookAndFeel
     * affects components created afterwards; frames that already exist keep their look until their
     * component tree is updated.
     */
    public final void initializeLookAndFeels() {
        try {
            UIManager.installLookAndFeel("JGoodies Plastic 3D", "com.jgoodies.plaf.plastic.Plastic3DLookAndFeel");
            UIManager.setLookAndFeel("com.jgoodies.plaf.plastic.Plastic3DLookAndFeel");
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException t) {
            // If the Plastic look and feel cannot be loaded or used, this falls back to the
            // platform's own look and feel. If that also fails, it only prints the stack trace to
            // standard error.
            try {
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException e) {
                e.printStackTrace(System.err);
            }
        }
    }

    /**
     * Selecting gasoline before grouping makes it the group's initial selection. Changing the
     * radio later does not alter the tables until Mostrar runs fillData, which rebuilds the
     * columns.
     */
    private void configurarRadioButtons() {
        rdbGasolina.setSelected(true);
        // The ButtonGroup makes the two fuel options mutually exclusive, so fillData always sees
        // exactly one of them selected.
        this.buttonGroup3.add(rdbDiesel);
        this.buttonGroup3.add(rdbGasolina);
    }
}
