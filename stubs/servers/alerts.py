#!/usr/bin/env python3
"""Stand-in for the diagnosis bucket that the alerts part uploads to (Python 3 standard library
only, bound to 127.0.0.1:18004, state in memory).

PUT /logs/android/<folder>/<name>.zip stores the body. Like the real bucket policy, an upload
must carry the header "x-amz-acl: bucket-owner-full-control" (else 403) and a non-empty body
(else 400). GET of the same path answers the stored bytes (404 when absent); GET /logs/ answers
a JSON list of {"key", "size", "acl"} for every stored object, and GET /logs/android/<folder>/
lists that folder only.
"""
import json, threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

PORT = 18004
lock = threading.Lock()
objects = {}  # key -> (bytes, acl)


class Handler(BaseHTTPRequestHandler):
    def end_headers(self):
        # the connection ends with each answer (HTTP/1.0): say so, or keep-alive clients reuse a closed socket
        self.send_header("Connection", "close")
        super().end_headers()

    def _answer(self, code, body=b"", ctype="application/json"):
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_PUT(self):
        key = self.path.split("?", 1)[0].lstrip("/")
        if not key.startswith("logs/") or key.endswith("/"):
            return self._answer(404)
        acl = self.headers.get("x-amz-acl")
        if acl != "bucket-owner-full-control":
            return self._answer(403, b'{"error": "x-amz-acl must be bucket-owner-full-control"}')
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length) if length else b""
        if not body:
            return self._answer(400, b'{"error": "empty body"}')
        with lock:
            objects[key] = (body, acl)
        self._answer(200, json.dumps({"key": key, "size": len(body)}).encode())

    def do_GET(self):
        key = self.path.split("?", 1)[0].lstrip("/")
        with lock:
            if key.endswith("/"):
                listing = [{"key": k, "size": len(v[0]), "acl": v[1]}
                           for k, v in sorted(objects.items()) if k.startswith(key)]
                return self._answer(200, json.dumps(listing).encode())
            stored = objects.get(key)
        if stored is None:
            return self._answer(404)
        self._answer(200, stored[0], "application/octet-stream")

    def log_message(self, fmt, *args):
        pass


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", PORT), Handler).serve_forever()
