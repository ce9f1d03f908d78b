package com.torroro.servidor.utils;

/** Title panel that the report frames declare; it holds nothing. */
public class JTitlePanel extends javax.swing.JPanel {
}
