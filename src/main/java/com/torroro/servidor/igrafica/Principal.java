/*
 * Builds the main frame on the event thread, maximized, with one Consultas menu. Each of its three
 * items creates a new internal frame and hands it to abrir, which places it on the shared desktop
 * pane and raises it. Closing the frame ends the program.
 */
package com.torroro.servidor.igrafica;

import javax.swing.JInternalFrame;

/**
 * Main window of the program: a desktop into which the menu opens the search of test sheets and
 * the two report frames.
 */
public class Principal extends javax.swing.JFrame {

    /**
     * Public and static, so code outside this window can reach it as Principal.desktop; each
     * Principal built replaces it in initComponents.
     */
    public static javax.swing.JDesktopPane desktop;

    public Principal() {
        super("CDA - Servidor");
        initComponents();
    }

    private void initComponents() {
        desktop = new javax.swing.JDesktopPane();
        jMenuBar1 = new javax.swing.JMenuBar();
        mnuConsultas = new javax.swing.JMenu();
        mnuHojaPruebas = new javax.swing.JMenuItem();
        mnuAnalizadores = new javax.swing.JMenuItem();
        mnuReporteGeneral = new javax.swing.JMenuItem();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        mnuConsultas.setText("Consultas");

        mnuHojaPruebas.setText("Hoja de Pruebas");
        mnuHojaPruebas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // A new frame is created on every click, so choosing an item twice opens two
                // copies.
                abrir(new FrmPruebas());
            }
        });
        mnuConsultas.add(mnuHojaPruebas);

        mnuAnalizadores.setText("Analizadores CDA");
        mnuAnalizadores.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                abrir(new AnalizadoresCDA());
            }
        });
        mnuConsultas.add(mnuAnalizadores);

        mnuReporteGeneral.setText("Reporte General");
        mnuReporteGeneral.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                abrir(new ReporteGeneral());
            }
        });
        mnuConsultas.add(mnuReporteGeneral);

        jMenuBar1.add(mnuConsultas);
        setJMenuBar(jMenuBar1);
        getContentPane().add(desktop);
        // This is the size when the window is not maximized; main maximizes it at start.
        setSize(800, 600);
    }

    private void abrir(JInternalFrame frame) {
        // Added before being shown, since an internal frame starts invisible; toFront then puts it
        // above the frames already open.
        desktop.add(frame);
        frame.setVisible(true);
        frame.toFront();
    }

    public static void main(String args[]) {
        // The Swing components are built and shown on the event dispatch thread, not on the main
        // thread.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                Principal principal = new Principal();
                principal.setExtendedState(MAXIMIZED_BOTH);
                principal.setVisible(true);
            }
        });
    }

    private javax.swing.JMenuBar jMenuBar1;
    private javax.swing.JMenu mnuConsultas;
    private javax.swing.JMenuItem mnuHojaPruebas;
    private javax.swing.JMenuItem mnuAnalizadores;
    private javax.swing.JMenuItem mnuReporteGeneral;
}
