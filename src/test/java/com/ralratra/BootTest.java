package com.ralratra;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BootTest extends HostTest {
    @Test
    void effectGiveKillsAndBroadcasts() {
        server.command(steve, "effect give Steve minecraft:speed");
        assertTrue(steve.method_29504());
        assertTrue(printed().contains("[chat] Steve added an effect."));
    }
}
