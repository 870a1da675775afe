/*
 * Implements ScalaWorkerFactoryT with an empty class body, adding no behaviour.
 */
package com.obrenex.alarmer.common.impl

import com.obrenex.alarmer.common.domain.ScalaWorkerFactoryT

class ScalaWorkerFactory extends ScalaWorkerFactoryT {
	
	
	
}
