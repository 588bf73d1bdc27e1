package com.ralratra.commands;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * One shared passcode. Unlocks live in memory only, so a restart (clearAll) locks everyone again.
 */
public class PasscodeManager {

    private static final String PASSCODE = "1987";
    private static final Set<UUID> unlockedPlayers = new HashSet<>();

    public static boolean isUnlocked(UUID id) {
        return unlockedPlayers.contains(id);
    }

    /** A wrong code changes nothing. */
    public static boolean tryUnlock(UUID id, String code) {
        if (!PASSCODE.equals(code)) return false;
        unlockedPlayers.add(id);
        return true;
    }

    public static void clearAll() {
        unlockedPlayers.clear();
    }
}
