/*
 * Configures Logback from the logback.xml asset, exposed as a no-argument function that returns
 * the configurator. It clears the running logger context first, sets a property the XML can
 * reference, and then parses the asset into that context.
 */
package app.config

import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.joran.JoranConfigurator
import nl.talririx.TalririxApplication
import org.slf4j.LoggerFactory

class LogbackConfigurator(private val application: TalririxApplication) : () -> JoranConfigurator {

    override fun invoke(): JoranConfigurator {
        // The cast fails if SLF4J is bound to a backend other than Logback classic.
        val loggerContext: LoggerContext = LoggerFactory.getILoggerFactory() as LoggerContext
        loggerContext.reset()
        loggerContext.putProperty("package-name", "com.example.app")
        val configurator = JoranConfigurator()
        configurator.context = loggerContext
        application.applicationContext.assets.open("logback.xml").use { configurator.doConfigure(it) }
        return configurator
    }
}
