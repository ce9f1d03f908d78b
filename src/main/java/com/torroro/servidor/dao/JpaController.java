package com.torroro.servidor.dao;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.TemporalType;
import javax.persistence.TypedQuery;

/**
 * Base of the controllers: they share one EntityManagerFactory of the unit cdaPU. The entities they
 * return load their lazy relationships after the query's EntityManager is closed.
 */
abstract class JpaController {

    /**
     * Built once when the class loads. If the unit cannot be created, the first use of any
     * controller fails with an initialization error.
     */
    private static final EntityManagerFactory EMF = Persistence.createEntityManagerFactory("cdaPU");

    /**
     * A new EntityManager on every call; whoever asks for it must close it.
     */
    EntityManager getEntityManager() {
        return EMF.createEntityManager();
    }

    /**
     * Runs jpql, whose :desde and :hasta bound a date, so that it covers every whole day from
     * desde's day through hasta's day. parametros are further name and value pairs.
     */
    <T> List<T> findPorFecha(Class<T> tipo, String jpql, Date desde, Date hasta, Object... parametros) {
        EntityManager em = getEntityManager();
        try {
            TypedQuery<T> q = em.createQuery(jpql, tipo);
            // Midnight of desde's day and of the day after hasta's, used with >= and <, so all of
            // hasta's day counts. For example, desde at 14:30 on day 5 and hasta at 09:00 on day 7
            // give day 5 00:00 up to, but not including, day 8 00:00.
            q.setParameter("desde", inicioDelDia(desde, 0), TemporalType.TIMESTAMP);
            q.setParameter("hasta", inicioDelDia(hasta, 1), TemporalType.TIMESTAMP);
            // Pairs are read two at a time. An odd count throws ArrayIndexOutOfBoundsException,
            // and a name that is not a String throws ClassCastException.
            for (int i = 0; i < parametros.length; i += 2) {
                q.setParameter((String) parametros[i], parametros[i + 1]);
            }
            return q.getResultList();
        } finally {
            em.close();
        }
    }

    /** Midnight of fecha's day, moved on by dias days. */
    private static Date inicioDelDia(Date fecha, int dias) {
        // Uses the default time zone, so the day boundaries follow the machine's setting. A null
        // fecha throws NullPointerException in setTime.
        Calendar c = Calendar.getInstance();
        c.setTime(fecha);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // add carries into the next month or year, so day 31 plus one gives day 1 of the next
        // month.
        c.add(Calendar.DAY_OF_MONTH, dias);
        return c.getTime();
    }
}
