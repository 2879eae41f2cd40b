/*
 * Tests the MonologLogger adapter in three ways. It checks that LogFactory yields an adapter
 * around the Monolog logger of the same name. It checks that a properties file named by the
 * Monolog.MONOLOG_FILE_NAME system property is read when the adapter builds its logger. It checks
 * that each logging call reaches the wrapped logger at the expected level. The two helpers fetch
 * loggers from a fixed properties path and capture records through a java.util.logging filter.
 */
package org.apache.commons.logging.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.*;

import org.apache.commons.logging.LogFactory;
import org.junit.Test;
import org.objectweb.util.monolog.Monolog;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;

public class MonologLoggerTest {

    // Without its properties file Monolog hands out its java.util.logging wrapper
    private static Logger monologLogger(String name) {
        return Monolog.getMonologFactory("c:\\monolog.properties").getLogger(name);
    }

    private static List<LogRecord> records(Logger logger) {
        List<LogRecord> records = new ArrayList<>();
        ((java.util.logging.Logger) logger).setLevel(Level.ALL);
        ((java.util.logging.Logger) logger).setFilter(record -> !records.add(record));
        return records;
    }

    @Test
    public void logFactoryHandsOutMonologLoggerOfTheName() {
        MonologLogger log = (MonologLogger) LogFactory.getLog("some.name");
        // This passes only if Monolog returns the same instance for a repeated name.
        assertSame(monologLogger("some.name"), log.getLogger());
    }

    @Test
    public void readsTheFileThatMonologFileNameNames() throws Exception {
        Path file = Files.createTempFile("monolog", ".properties");
        Files.write(file, "logger.configured.level ERROR".getBytes());
        // The property must be set before the adapter is constructed, and it is cleared before the
        // assertion so later loggers do not read this file.
        System.setProperty(Monolog.MONOLOG_FILE_NAME, file.toString());
        Logger logger = new MonologLogger("configured").getLogger();
        System.clearProperty(Monolog.MONOLOG_FILE_NAME);
        // The file sets logger "configured" to ERROR, so INFO is filtered.
        assertFalse(logger.isLoggable(BasicLevel.INFO));
    }

    @Test
    public void wrappedLoggerGetsEachCallAtItsLevel() {
        Logger logger = monologLogger("wrapped");
        List<LogRecord> records = records(logger);
        MonologLogger log = new MonologLogger(logger);
        Throwable t = new Exception();
        log.trace("trace");
        log.trace("trace", t);
        log.debug("debug");
        log.debug("debug", t);
        log.info("info");
        log.info("info", t);
        log.warn("warn");
        log.warn("warn", t);
        log.error("error");
        log.error("error", t);
        log.fatal("fatal");
        log.fatal("fatal", t);

        String[] messages = {"trace", "debug", "info", "warn", "error", "fatal"};
        // Trace and debug both map to DEBUG. For i=3, this gives levels[1]=DEBUG, message "debug",
        // and the odd index means thrown is t.
        int[] levels = {BasicLevel.DEBUG, BasicLevel.DEBUG, BasicLevel.INFO,
                BasicLevel.WARN, BasicLevel.ERROR, BasicLevel.FATAL};
        assertEquals(12, records.size());
        for (int i = 0; i < 12; i++) {
            LogRecord record = records.get(i);
            assertEquals(levels[i / 2], record.getLevel().intValue());
            assertEquals(messages[i / 2], record.getMessage());
            assertSame(i % 2 == 0 ? null : t, record.getThrown());
        }
        assertSame(logger, log.getLogger());
        // This holds because records() set Level.ALL.
        assertTrue(log.isTraceEnabled() && log.isDebugEnabled() && log.isInfoEnabled()
                && log.isWarnEnabled() && log.isErrorEnabled() && log.isFatalEnabled());
    }
}
