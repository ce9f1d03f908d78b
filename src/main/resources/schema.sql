-- Tables of the CDA database, one per entity of com.torroro.servidor.model.
-- Load with: mariadb -h localhost -u root < src/main/resources/schema.sql
CREATE DATABASE IF NOT EXISTS cda CHARACTER SET utf8mb4;
USE cda;

CREATE TABLE IF NOT EXISTS ciudadades (id_ciudad INT PRIMARY KEY, nombreciudad VARCHAR(60));
CREATE TABLE IF NOT EXISTS marcas (id_marca INT PRIMARY KEY, nombremarca VARCHAR(60));
CREATE TABLE IF NOT EXISTS lineas_vehiculos (id_linea INT PRIMARY KEY, crlname VARCHAR(60));
CREATE TABLE IF NOT EXISTS clases_vehiculo (id_clase INT PRIMARY KEY, nombreclase VARCHAR(60));
CREATE TABLE IF NOT EXISTS servicios (id_servicio INT PRIMARY KEY, nombreservicio VARCHAR(60));
-- fueltype 3 is diesel; 1, 2 and 4 are gasoline.
CREATE TABLE IF NOT EXISTS tipos_gasolina (fueltype INT PRIMARY KEY, nombregasolina VARCHAR(60));
CREATE TABLE IF NOT EXISTS tipo_vehiculo (id_tipo_vehiculo INT PRIMARY KEY, nombre VARCHAR(60));

CREATE TABLE IF NOT EXISTS propietarios (
    carowner VARCHAR(20) PRIMARY KEY,
    tipo_identificacion VARCHAR(10),
    nombres VARCHAR(80),
    apellidos VARCHAR(80),
    direccion VARCHAR(120),
    numerotelefono VARCHAR(20),
    celular VARCHAR(20),
    email VARCHAR(80),
    tipolicencia VARCHAR(10),
    numerolicencia VARCHAR(30),
    id_ciudad INT REFERENCES ciudadades (id_ciudad)
);

CREATE TABLE IF NOT EXISTS vehiculos (
    id_vehiculo INT PRIMARY KEY,
    carplate VARCHAR(10),
    modelo INT,
    cilindraje INT,
    numeromotor VARCHAR(40),
    vin VARCHAR(40),
    numerolicencia VARCHAR(30),
    kilometraje INT,
    diametro DOUBLE,
    tiemposmotor INT,
    id_marca INT REFERENCES marcas (id_marca),
    id_linea INT REFERENCES lineas_vehiculos (id_linea),
    id_clase INT REFERENCES clases_vehiculo (id_clase),
    id_servicio INT REFERENCES servicios (id_servicio),
    fueltype INT REFERENCES tipos_gasolina (fueltype),
    id_tipo_vehiculo INT REFERENCES tipo_vehiculo (id_tipo_vehiculo),
    carowner VARCHAR(20) REFERENCES propietarios (carowner)
);

-- aprobado, anulado and finalizado hold Y or N.
CREATE TABLE IF NOT EXISTS hoja_pruebas (
    id_hoja_pruebas INT PRIMARY KEY,
    fecha_ingreso DATETIME,
    fecha_expiracion DATETIME,
    aprobado CHAR(1),
    anulado CHAR(1),
    finalizado CHAR(1),
    id_vehiculo INT REFERENCES vehiculos (id_vehiculo),
    carowner VARCHAR(20) REFERENCES propietarios (carowner),
    id_conductor VARCHAR(20) REFERENCES propietarios (carowner)
);

-- testtype 7 is the sound test, 8 the gas test.
CREATE TABLE IF NOT EXISTS tipo_prueba (testtype INT PRIMARY KEY);

CREATE TABLE IF NOT EXISTS pruebas (
    id_pruebas INT PRIMARY KEY,
    fecha_prueba DATETIME,
    fecha_final DATETIME,
    fecha_aborto DATETIME,
    comentario_aborto VARCHAR(255),
    aprobada CHAR(1),
    testtype INT REFERENCES tipo_prueba (testtype),
    id_hoja_pruebas INT REFERENCES hoja_pruebas (id_hoja_pruebas)
);

CREATE TABLE IF NOT EXISTS tipos_medida (measuretype INT PRIMARY KEY);

CREATE TABLE IF NOT EXISTS medidas (
    id_medida INT PRIMARY KEY,
    valormedida DOUBLE,
    measuretype INT REFERENCES tipos_medida (measuretype),
    id_pruebas INT REFERENCES pruebas (id_pruebas)
);

CREATE TABLE IF NOT EXISTS defectos (cardefault INT PRIMARY KEY);

CREATE TABLE IF NOT EXISTS defxprueba (
    id_defxprueba INT PRIMARY KEY,
    cardefault INT REFERENCES defectos (cardefault),
    id_pruebas INT REFERENCES pruebas (id_pruebas)
);

CREATE TABLE IF NOT EXISTS usuarios (id_usuario INT PRIMARY KEY, nombreusuario VARCHAR(60));

CREATE TABLE IF NOT EXISTS equipos (
    id_equipo INT PRIMARY KEY,
    serial VARCHAR(40),
    pef INT,
    reolucionserial VARCHAR(40)
);

-- The leak check (fugas) is type 3.
CREATE TABLE IF NOT EXISTS tipo_calibracion (id_tipo_calibracion INT PRIMARY KEY, tipo_calibracion VARCHAR(60));

CREATE TABLE IF NOT EXISTS calibraciones (
    id_calibracion INT PRIMARY KEY,
    fecha DATETIME,
    valor1 DOUBLE,
    valor2 DOUBLE,
    valor3 DOUBLE,
    valor4 DOUBLE,
    valor5 DOUBLE,
    valor6 DOUBLE,
    aprobada BOOLEAN,
    -- CalibracionLinealidad for a diesel linearity calibration.
    dtype VARCHAR(31) NOT NULL DEFAULT 'Calibraciones',
    id_equipo INT REFERENCES equipos (id_equipo),
    id_tipo_calibracion INT REFERENCES tipo_calibracion (id_tipo_calibracion),
    id_usuario INT REFERENCES usuarios (id_usuario)
);

CREATE TABLE IF NOT EXISTS calibracion_dos_puntos (
    id_calibracion_dos_puntos INT PRIMARY KEY,
    fecha DATETIME,
    bm_hc DOUBLE,
    bm_co DOUBLE,
    bm_co2 DOUBLE,
    alta_hc DOUBLE,
    alta_co DOUBLE,
    alta_co2 DOUBLE,
    banco_bm_hc DOUBLE,
    banco_bm_co DOUBLE,
    banco_bm_co2 DOUBLE,
    banco_bm_o2 DOUBLE,
    banco_alta_hc DOUBLE,
    banco_alta_co DOUBLE,
    banco_alta_co2 DOUBLE,
    banco_alta_o2 DOUBLE,
    aprobada BOOLEAN,
    id_equipo INT REFERENCES equipos (id_equipo),
    id_usuario INT REFERENCES usuarios (id_usuario)
);
