/*
 * Reuses the library ChessEngineProvider as is, adding no members.
 */
package app.packs.chessenginesotherfish64pack;

import com.kalab.chess.enginesupport.ChessEngineProvider;

public class ChessEnginesOtherFish64PackProvider extends ChessEngineProvider {
}
