/*
 * Maps uppercase letters, digits, carriage return, space, '*' and '>' to values from 0 to 39. It
 * writes them three at a time while the look-ahead keeps picking this mode. Then finish moves back
 * over any unwritten values and may add the 'þ' codeword.
 */
package codec;

public final class CharEncoder extends BaseEncoder {
    public CharEncoder() {
    }

    @Override
    public void encode(EncodingState state) {
        StringBuilder buffer = new StringBuilder();

        while (state.hasMoreCharacters()) {
            char current = state.getCurrentChar();
            ++state.pos;
            this.encodeChar(current, buffer);
            // Only whole groups of three are written, so after two characters the length is 2 and
            // reading goes on.
            if (buffer.length() % 3 != 0) {
                continue;
            }

            BaseEncoder.writeBlock(state, buffer);
            // leave this mode as soon as the look-ahead prefers another one
            if (EncoderUtil.lookAhead(state.getMessage(), state.pos, this.getBlockSize()) != this.getBlockSize()) {
                state.setNewEncoding(0);
                break;
            }
        }

        this.finish(state, buffer);
    }

    @Override
    public int encodeChar(char c, StringBuilder buffer) {
        if (c == '\r') {
            buffer.append((char) 0);
        } else if (c == ' ') {
            buffer.append((char) 3);
        } else if (c == '*') {
            buffer.append((char) 1);
        } else if (c == '>') {
            buffer.append((char) 2);
        } else if (c >= '0' && c <= '9') {
            // '7' gives 55-48+4 = 11 and 'C' gives 67-65+14 = 16.
            buffer.append((char) (c - 48 + 4));
        } else if (c >= 'A' && c <= 'Z') {
            buffer.append((char) (c - 65 + 14));
        } else {
            EncoderUtil.illegalCharacter(c);
        }

        return 1;
    }

    @Override
    public int getBlockSize() {
        return 3;
    }

    @Override
    public void finish(EncodingState state, StringBuilder buffer) {
        state.updateSymbolInfo();
        int available = state.getSymbolInfo().getDataCapacity() - state.getCodewordCount();
        int count = buffer.length();
        // Characters whose values were never written are handed back by moving the position back,
        // so two leftovers move pos back by 2.
        state.pos -= count;
        // The codeword is skipped only when remaining characters and free codewords are equal and
        // at most 1, for example both 1.
        if (state.getRemainingCharacters() > 1 || available > 1 || state.getRemainingCharacters() != available) {
            state.addCodeword('þ');
        }

        if (state.getNewEncoding() < 0) {
            state.setNewEncoding(0);
        }

    }
}
