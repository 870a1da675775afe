/*
 * Checks the demo populations that `SmartgasDemoDataFactory.getInstanceInternally` builds from a
 * population name and a threshold count. It covers the size of each list, the links between map,
 * sample and gas points, the naming of metrics and gases, and the authorities users hold. It also
 * checks that an unknown name throws. Once a factory has built a population, it returns that same
 * object for later calls, whatever name or count they pass.
 */
package com.jalrovel.server.store.orm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.jalrovel.server.objects.memory.MockAuthority;
import com.obrenex.alarmer.common.domain.GasSourceType;
import com.obrenex.alarmer.common.domain.TestDataI;
import com.obrenex.alarmer.common.domain.objects.GasPointI;
import com.obrenex.alarmer.common.domain.objects.MapPointI;
import com.obrenex.alarmer.common.domain.objects.SamplePointI;
import com.obrenex.alarmer.common.domain.objects.UserI;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * The demo populations built by SmartgasDemoDataFactory.getInstanceInternally.
 */
class DemoPopulationTest {
    @Test
    void populationsFillPointsMetricsUsersAndTarps() {
        TestDataI opc = new SmartgasDemoDataFactory().getInstanceInternally("OPC_RT", 2);
        // OPC_RT has exactly these three sample points, in this order.
        assertEquals(List.of("greens_garage", "LW_rets_gas_rt", "one_rt"),
                opc.getSamplePoints().stream().map(SamplePointI::getName).collect(Collectors.toList()));
        assertEquals(3, opc.getMapPoints().size());
        // 4 + 1 + 3 gases over the three points
        assertEquals(8, opc.getGasPoints().size());
        // One metric per gas point: 8 for OPC_RT here, and 12 for GG_RT below.
        assertEquals(8, opc.getMetrics().size());
        assertEquals(10, opc.getUsers().size());
        assertEquals(List.of(MockAuthority.AUTH_USER, MockAuthority.AUTH_ADMIN), opc.getAuthorities());
        assertEquals(1, opc.getTarps().size());

        TestDataI gg = new SmartgasDemoDataFactory().getInstanceInternally("GG_RT", 2);
        assertEquals("Slave 1", gg.getMapPoints().get(0).getDisplayName());
        assertEquals(12, gg.getGasPoints().size());
        assertEquals(12, gg.getMetrics().size());
    }

    @Test
    void unknownPopulationIsRefusedAndOnlyABuiltOneIsKept() {
        SmartgasDemoDataFactory factory = new SmartgasDemoDataFactory();
        // The failed call keeps nothing, so the next call still builds GG_RT afresh.
        assertThrows(RuntimeException.class, () -> factory.getInstanceInternally("OPC_TB", 2));
        TestDataI first = factory.getInstanceInternally("GG_RT", 2);
        // A different name and 0 thresholds still get the first population back, the same
        // instance.
        assertSame(first, factory.getInstanceInternally("OPC_RT", 0));
    }

    @Test
    void pointsAreLinkedUnderDisplayAndUnderscoredNames() {
        TestDataI opc = new SmartgasDemoDataFactory().getInstanceInternally("OPC_RT", 2);
        // The display name uses spaces, while the sample point's name "greens_garage" uses
        // underscores. Metric names and gas names differ in the same way below.
        MapPointI mapPoint = opc.getMapPointByDisplayName("Greens Garage");
        SamplePointI samplePoint = mapPoint.getSamplePointI();
        assertEquals(List.of(mapPoint), samplePoint.getMapPointIs());
        assertEquals(GasSourceType.OPC_REALTIME.asInteger(), samplePoint.getGasSourceType().asInteger());
        assertEquals(List.of("Oxygen", "Methane", "Carbon Dioxide", "Carbon Monoxide"), mapPoint.getMetricNames());
        assertEquals(List.of("Oxygen", "Methane", "Carbon_Dioxide", "Carbon_Monoxide"),
                samplePoint.getGasPointIs().stream().map(GasPointI::getGasName).collect(Collectors.toList()));
        // The point's gas points are the first four of the population's gas list, in the same
        // order.
        assertEquals(opc.getGasPoints().subList(0, 4), samplePoint.getGasPointIs());

        // User 1 holds only `AUTH_USER`; user 2 holds `AUTH_USER` and `AUTH_ADMIN`.
        UserI visitor = opc.getUsers().get(1), admin = opc.getUsers().get(2);
        assertEquals(List.of(MockAuthority.AUTH_USER), visitor.getAuthorityIs());
        assertEquals(List.of(MockAuthority.AUTH_USER, MockAuthority.AUTH_ADMIN), admin.getAuthorityIs());
    }
}
