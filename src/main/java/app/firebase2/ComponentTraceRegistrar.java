/*
 * Rewraps each component from a Firebase ComponentRegistrar so that a named component's factory
 * runs inside a ComponentTracer begin/end section. Unnamed components pass through unchanged, and
 * the returned list keeps the registrar's order.
 */
package app.firebase2;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import registry.Component;
import registry.ComponentContainer;
import registry.RegistrarProcessor;

public class ComponentTraceRegistrar implements RegistrarProcessor {

    // Creates the component inside a trace section named after it
    private static Object traceComponentInit(String componentName, Component<?> component, ComponentContainer container) {
        try {
            ComponentTracer.begin(componentName);
            return component.getFactory().create(container);
        } finally {
            ComponentTracer.end();
        }
    }
    @Override
    public List<Component<?>> getComponents(ComponentRegistrar registrar) {
        List<Component<?>> components = new ArrayList<>();
        for (Component<?> component : registrar.getComponents()) {
            final String componentName = component.getName();
            if (componentName != null) {
                // The lambda captures this final copy because the loop variable is reassigned on
                // the next line.
                final Component original = component;
                component =
                        original.withFactory(
                                container ->
                                        traceComponentInit(componentName, original, container));
            }
            components.add(component);
        }
        return components;
    }
}
