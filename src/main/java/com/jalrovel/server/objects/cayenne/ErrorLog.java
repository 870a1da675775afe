/*
 * Cayenne entity for an error log entry, adding only the ErrorLogI domain interface to its
 * generated superclass.
 */
package com.jalrovel.server.objects.cayenne;

import com.jalrovel.server.objects.cayenne.auto._ErrorLog;
import com.obrenex.alarmer.common.domain.objects.ErrorLogI;

public class ErrorLog
	extends _ErrorLog 
	implements ErrorLogI {

}
