/* Stand-in for the Cytoscape 3 API, which no registry here serves: only the members this app calls. */
package org.cytoscape.service.util;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public abstract class AbstractCyActivator implements BundleActivator {

	/**
	 * Does nothing here, whereas Cytoscape's AbstractCyActivator unregisters the services it
	 * registered.
	 */
	@Override
	public void stop(BundleContext bc) {
	}

	protected <S> S getService(BundleContext bc, Class<S> serviceClass) {
		ServiceReference<S> ref = bc.getServiceReference(serviceClass);
		if (ref == null) {
			throw new IllegalStateException("No service: " + serviceClass.getName());
		}
		return bc.getService(ref);
	}

	protected void registerService(BundleContext bc, Object service, Class<?> serviceClass, Properties props) {
		Hashtable<String, Object> dictionary = new Hashtable<String, Object>();
		props.forEach((key, value) -> dictionary.put((String) key, value));
		bc.registerService(serviceClass.getName(), service, dictionary);
	}

	/** Registers the service under every interface its class and superclasses implement. */
	protected void registerAllServices(BundleContext bc, Object service, Properties props) {
		List<Class<?>> interfaces = new ArrayList<Class<?>>();
		for (Class<?> c = service.getClass(); c != null; c = c.getSuperclass()) {
			interfaces.addAll(List.of(c.getInterfaces()));
		}
		for (Class<?> serviceClass : interfaces) {
			registerService(bc, service, serviceClass, props);
		}
	}
}
