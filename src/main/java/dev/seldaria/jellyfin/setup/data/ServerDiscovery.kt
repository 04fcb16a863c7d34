/*
 * Finds servers on the local network over UDP: one message is sent to each target, then answers
 * are decoded as JSON until a receive times out. Runs on Dispatchers.IO because the socket calls
 * block. Each collection opens a new socket, which is closed when the loop ends or the collector
 * cancels.
 */
package dev.seldaria.jellyfin.setup.data

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.NetworkInterface
import java.net.SocketTimeoutException
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.jellyfin.sdk.api.client.util.ApiSerializer
import org.jellyfin.sdk.model.api.ServerDiscoveryInfo

private const val DISCOVERY_PORT = 7359
private const val DISCOVERY_MESSAGE = "who is JellyfinServer?"
private const val ANSWER_WAIT_MILLIS = 3000

/**
 * The servers that answer the discovery message, sent over UDP to [address] (host or host:port)
 * or, when it is null, to the broadcast address of each network the device is on. Ends once no
 * answer has come for a few seconds.
 */
fun discoverLocalServers(address: String?): Flow<ServerDiscoveryInfo> = flow {
    DatagramSocket().use { socket ->
        socket.broadcast = true
        // Each receive waits at most 3000 ms, so answers at 500 ms and 1200 ms end the flow at
        // about 4200 ms.
        socket.soTimeout = ANSWER_WAIT_MILLIS
        val message = DISCOVERY_MESSAGE.toByteArray()
        for (target in discoveryTargets(address)) {
            socket.send(DatagramPacket(message, message.size, target))
        }
        val buffer = ByteArray(1024)
        while (true) {
            // A new packet each time, since receive shrinks a packet's length to the last answer's
            // size.
            val answer = DatagramPacket(buffer, buffer.size)
            try {
                socket.receive(answer)
            } catch (_: SocketTimeoutException) {
                break
            }
            // Answers that do not decode as discovery JSON are skipped; an answer over 1024 bytes
            // is cut to that size first.
            runCatching { ApiSerializer.json.decodeFromString<ServerDiscoveryInfo>(String(answer.data, 0, answer.length)) }
                .onSuccess { emit(it) }
        }
    }
}.flowOn(Dispatchers.IO)

private fun discoveryTargets(address: String?): List<InetSocketAddress> =
    if (address != null) {
        val uri = URI("udp://$address")
        listOf(InetSocketAddress(uri.host, if (uri.port == -1) DISCOVERY_PORT else uri.port))
    } else {
        // Addresses without a broadcast address, IPv6 ones among them, are dropped; with no
        // targets, nothing is sent and the flow ends empty after one timeout.
        NetworkInterface.getNetworkInterfaces().asSequence()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.interfaceAddresses.asSequence() }
            .mapNotNull { it.broadcast }
            .map { InetSocketAddress(it, DISCOVERY_PORT) }
            .toList()
    }
