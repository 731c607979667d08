/*
 * Adapts a ServiceConfig to NetworkConfig, declaring no members of its own.
 */
package service.config

import app.config.ServiceConfig
import app.network.NetworkConfig

class ServiceConfigHolder(private val serviceConfig: ServiceConfig) : NetworkConfig
