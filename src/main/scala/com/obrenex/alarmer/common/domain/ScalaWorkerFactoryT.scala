/*
 * Declares an empty marker trait, extended by ScalaWorkerFactory.
 */
package com.obrenex.alarmer.common.domain

trait ScalaWorkerFactoryT
