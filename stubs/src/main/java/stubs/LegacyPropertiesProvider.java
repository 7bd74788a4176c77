/*
 * Stand-in for the JPA provider that these beans were written for, which read its settings under
 * names beginning with "toplink.". This is EclipseLink's provider, handing every "toplink." setting
 * on under its "eclipselink." name: the unit's own properties, and each map given to
 * EntityManagerFactory.createEntityManager.
 */
package stubs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManagerFactory;
import javax.persistence.spi.PersistenceUnitInfo;

import org.eclipse.persistence.jpa.PersistenceProvider;

public class LegacyPropertiesProvider extends PersistenceProvider {

    @Override
    public EntityManagerFactory createContainerEntityManagerFactory(PersistenceUnitInfo info, Map properties) {
        info.getProperties().putAll(translate(info.getProperties()));
        EntityManagerFactory emf = super.createContainerEntityManagerFactory(info, translate(properties));
        return (EntityManagerFactory) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {EntityManagerFactory.class}, (proxy, method, args) -> {
                    // Only the createEntityManager methods take a map.
                    for (int i = 0; args != null && i < args.length; i++) {
                        if (args[i] instanceof Map) {
                            args[i] = translate((Map) args[i]);
                        }
                    }
                    try {
                        return method.invoke(emf, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }

    /** Returns a copy of the given settings with each "toplink." name added under its "eclipselink." name. */
    static Map translate(Map<?, ?> properties) {
        Map result = new HashMap();
        if (properties != null) {
            result.putAll(properties);
            for (Map.Entry<?, ?> entry : properties.entrySet()) {
                String name = String.valueOf(entry.getKey());
                if (name.startsWith("toplink.")) {
                    result.put("eclipselink." + name.substring("toplink.".length()), entry.getValue());
                }
            }
        }
        return result;
    }
}
