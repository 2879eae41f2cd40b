/*
 * Adapts the commons-logging Log interface onto a Monolog Logger: each logging call forwards the
 * message, and the throwable if one is given, to the wrapped logger at a matching Monolog level.
 * The wrapped logger is either built by name from a factory configured by a properties file, or
 * passed in directly. The level checks report true without consulting that logger.
 */
package org.apache.commons.logging.impl;

import org.apache.commons.logging.Log;
import org.objectweb.util.monolog.Monolog;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;

final public class MonologLogger implements Log {
    private static final String FQCN = MonologLogger.class.getName();
    private LoggerFactory loggerFactory;
    /**
     * Every logging method calls through this field, so one of the argument-taking constructors
     * must set it first.
     */
    private Logger logger = null;

    public MonologLogger() {
    }

    public MonologLogger(String name) {
        // The configuration file is named by the system property keyed by MONOLOG_FILE_NAME, with
        // a fixed default path when that property is unset.
        loggerFactory = Monolog.getMonologFactory(System.getProperty(Monolog.MONOLOG_FILE_NAME, "c:\\monolog.properties"));
        logger = loggerFactory.getLogger(name);
    }

    public MonologLogger(Logger logger) {
        // The given logger is used as is, and loggerFactory stays unset on this path.
        this.logger = logger;
    }

    // Monolog has no trace level, so trace messages are logged at debug level
    public void trace(Object message) {
        logger.log(BasicLevel.LEVEL_DEBUG, message);
    }

    public void trace(Object message, Throwable t) {
        logger.log(BasicLevel.LEVEL_DEBUG, message, t);
    }

    public void debug(Object message) {
        logger.log(BasicLevel.LEVEL_DEBUG, message);
    }

    public void debug(Object message, Throwable t) {
        logger.log(BasicLevel.LEVEL_DEBUG, message, t);
    }

    public void info(Object message) {
        logger.log(BasicLevel.LEVEL_INFO, message);
    }

    public void info(Object message, Throwable t) {
        logger.log(BasicLevel.LEVEL_INFO, message, t);
    }

    public void warn(Object message) {
        logger.log(BasicLevel.LEVEL_WARN, message);
    }

    public void warn(Object message, Throwable t) {
        logger.log(BasicLevel.LEVEL_WARN, message, t);
    }

    public void error(Object message) {
        logger.log(BasicLevel.LEVEL_ERROR, message);
    }

    public void error(Object message, Throwable t) {
        logger.log(BasicLevel.LEVEL_ERROR, message, t);
    }

    /**
     * Unlike trace, fatal has a direct Monolog counterpart.
     */
    public void fatal(Object message) {
        logger.log(BasicLevel.LEVEL_FATAL, message);
    }

    public void fatal(Object message, Throwable t) {
        logger.log(BasicLevel.LEVEL_FATAL, message, t);
    }

    /**
     * Returns null when the no-argument constructor was used.
     */
    public Logger getLogger() {
        return logger;
    }

    public boolean isDebugEnabled() {
        return true;
    }

    public boolean isErrorEnabled() {
        return true;
    }

    public boolean isFatalEnabled() {
        return true;
    }

    public boolean isInfoEnabled() {
        return true;
    }

    /**
     * Reports trace as enabled even though its messages go out at debug level.
     */
    public boolean isTraceEnabled() {
        return true;
    }

    public boolean isWarnEnabled() {
        return true;
    }

}
