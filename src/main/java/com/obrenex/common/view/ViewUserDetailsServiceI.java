/*
 * User details service that takes a bean factory, which SpringLoginAction sets right after
 * creating one.
 */
package com.obrenex.common.view;

import com.obrenex.alarmer.common.domain.UserDetailsServiceI;

import org.springframework.beans.factory.ListableBeanFactory;

public interface ViewUserDetailsServiceI extends UserDetailsServiceI
{
	void setBeanFactory(ListableBeanFactory beanFactory);
}
