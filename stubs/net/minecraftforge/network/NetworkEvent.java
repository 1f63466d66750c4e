// Stand-in for Forge's NetworkEvent and its Context: what a message's handler gets on the receiving side.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

public class NetworkEvent {
    public static class Context {
        private boolean packetHandled;

        // The stand-in game has one thread, so the work runs on the client's thread at once
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }

        public void setPacketHandled(boolean handled) {
            this.packetHandled = handled;
        }
    }
}
